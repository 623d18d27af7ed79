/*
 * Attaches three commands from a RechargeViewModel. wechatPayCommand and alipayPayCommand go to
 * the two relative-layout rows at tag slots 1 and 2. confirmCommand goes to the text view the base
 * class holds as cancelText. The money edit text, both check images, the toolbar and the balance
 * text are only handed to SearchEditBinding. Bits 0x1 (new view model) and 0x2 (invalidate) each
 * make executeBindings reread and reattach all three commands.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.RechargeViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds a RechargeViewModel's three click commands: the two pay-method rows and the confirm
 * button. Nothing is observed, so only setViewModel or invalidateAll trigger a rebind.
 */
public class ActivityRechargeBinding extends SearchEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 are found by id; slots 0 to 3 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recharge_balance_text, 5);
        sViewsWithIds.put(R.id.recharge_money_edit, 6);
        sViewsWithIds.put(R.id.recharge_check_first, 7);
        sViewsWithIds.put(R.id.recharge_check_second, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;

    public ActivityRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of nine must reach slot 8, the second check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[8] comes before bindings[7] here; swapping them would swap which check image
        // each base field holds.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (MyToolbar) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Tags are cleared on cancelText, the root and both rows before the first bind.
        this.cancelText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first bind is scheduled with bit 0x2 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards any pending 0x1, which loses nothing, because 0x2
                // rebinds the same three commands.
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
        // Any id other than 2 is refused; id 2 must carry a RechargeViewModel, or the cast throws.
        if (2 == variableId) {
            setViewModel((RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RechargeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1 under the lock, so executeBindings sees it together with any other pending
            // bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock keeps a change that arrives mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeViewModel viewModel = this.viewModel;
        BindingCommand viewModelWechatPayCommand = null;
        BindingCommand viewModelAlipayPayCommand = null;
        BindingCommand viewModelConfirmCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, all three commands are passed on as null.
                if (viewModel != null) {
                    // read viewModel.wechatPayCommand
                    viewModelWechatPayCommand = viewModel.wechatPayCommand;
                    // read viewModel.alipayPayCommand
                    viewModelAlipayPayCommand = viewModel.alipayPayCommand;
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                }
        }
        // Both flags share the 0x3 mask, so there is no partial rebind: every pass that gets here
        // sets all three commands.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, viewModelWechatPayCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelAlipayPayCommand, false);
            ViewAdapter.onClickCommand(this.cancelText, viewModelConfirmCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
