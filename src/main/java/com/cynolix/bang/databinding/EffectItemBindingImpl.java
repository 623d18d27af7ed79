/*
 * Binds one row view to a ChatViewModel2. The two text views show the username and obtain time of
 * the model's data, the root layout gets primaryCommand as its click command, and the inherited
 * image gets secondaryCommand. Setting the model or calling invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and pushes
 * the current values to the views. Nothing inside the model is observed, so later edits to its
 * data appear only after another setViewModel or invalidateAll.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.entity.EffectManagerList1Entity;
import com.cynolix.bang.viewmodel.ChatViewModel2;

public class EffectItemBindingImpl extends ImageBinding {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * finds every bound view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public EffectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: indices 0 to 2 are the root layout and the two text views, and index 3 is
        // the image handed to ImageBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EffectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered; this is why onFieldChange
        // has no work to do.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        // The binding tags used to locate these views are cleared once the views are held in
        // fields.
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidateAll bit, so the
        // views are filled on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; 0x2 still passes the 0x3
                // test, which gives the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id changes nothing and returns false.
        if (1 == variableId) {
            setViewModel((ChatViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the same lock executeBindings uses, then notifies property 1 and
     * schedules a rebind. A null model is allowed and clears both texts and both click commands.
     */
    public void setViewModel(@Nullable ChatViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setViewModel that arrives while
            // the views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EffectManagerList1Entity.DataBean viewModelData = null;
        ChatViewModel2 viewModel = this.viewModel;
        String viewModelDataObtainTime = null;
        BindingCommand viewModelPrimaryCommandOnCommand = null;
        BindingCommand viewModelSecondaryCommandOnCommand = null;
        String viewModelDataUsername = null;

        // Either bit (0x1 viewModel, 0x2 invalidateAll) triggers a full reread. With a null
        // viewModel or null data, every local stays null and the views get null text and null
        // commands.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                    // read viewModel.primaryCommand
                    viewModelPrimaryCommandOnCommand = viewModel.primaryCommand;
                    // read viewModel.secondaryCommand
                    viewModelSecondaryCommandOnCommand = viewModel.secondaryCommand;
                }


                if (viewModelData != null) {
                    // read viewModel.data.obtain_time
                    viewModelDataObtainTime = viewModelData.getObtain_time();
                    // read viewModel.data.username
                    viewModelDataUsername = viewModelData.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.image, viewModelSecondaryCommandOnCommand, false);
            ViewAdapter.onClickCommand(this.mboundView0, viewModelPrimaryCommandOnCommand, false);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDataUsername);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDataObtainTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
