/*
 * Wires the MyInfoViewModel's submit and cancel commands to the two row layouts at tag slots 1 and
 * 2. The six views mapped by id are passed to MyInfoActivityBinding. A new view model sets bit 0x1
 * and invalidateAll sets 0x2; either one makes executeBindings reread both commands and reattach
 * them. No observable is registered, so nothing else triggers a pass.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.MyInfoViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds activity_my_info to a MyInfoViewModel: the phone row runs submitCommand (bind phone) and
 * the WeChat row runs cancelCommand (bind WeChat). The avatar and nickname clicks are set by
 * MyInfoActivity. Nothing is observed.
 */
public class ActivityMyInfoBinding extends MyInfoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by tag, slots 3 to 8 by id.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match a cast in the private constructor; a new id needs both
        // a slot and a larger array size in mapBindings.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.my_info_avatar, 4);
        sViewsWithIds.put(R.id.my_info_nickname_row, 5);
        sViewsWithIds.put(R.id.my_info_nickname, 6);
        sViewsWithIds.put(R.id.my_info_phone, 7);
        sViewsWithIds.put(R.id.my_info_wechat, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public ActivityMyInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, and the highest of them is the WeChat text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nickname row in slot 5 is passed as a plain View, unlike the other slots, which are
        // cast to specific widget types.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (MyToolbar) bindings[3]
            , (TextView) bindings[8]
            );
        // The root and both row layouts lose their mapping tags after lookup.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass comes from here, where bit 0x2 replaces the all-ones field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 goes to setViewModel; any other id is refused with false.
        if (2 == variableId) {
            setViewModel((MyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORed, so a pending 0x2 from invalidateAll survives; both bits fall within the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent setViewModel from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyInfoViewModel viewModel = this.viewModel;
        BindingCommand viewModelSubmitCommand = null;
        BindingCommand viewModelCancelCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model, both commands are passed on as null.
                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                }
        }
        // Example: setViewModel alone gives 0x1, and 0x1 & 0x3 is 1, so both rows are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelSubmitCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelCancelCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
