/*
 * Wires four tappable views of a confirmation layout to TaskConfirmViewModel commands:
 * confirmText, the left and right layouts, and balanceLayout. Views are located once through
 * binding tags and an id table. setViewModel and invalidateAll set dirty bits and schedule a
 * rebind, and executeBindings reapplies all four click commands whenever either bit is set. The
 * remaining views are only held, not bound.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynolix.bang.R;

public class ProfileBinding extends BaseProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 11 ids to slots 5 to 15 for views found by id only; slots 0 to 4 are the tagged views
     * handled in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.confirm_text_7, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.confirm_text_9, 9);
        sViewsWithIds.put(R.id.confirm_text_10, 10);
        sViewsWithIds.put(R.id.pay_text_1, 11);
        sViewsWithIds.put(R.id.pay_check_1, 12);
        sViewsWithIds.put(R.id.pay_text_2, 13);
        sViewsWithIds.put(R.id.pay_check_2, 14);
        sViewsWithIds.put(R.id.pay_check_3, 15);
    }
    // views
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final RelativeLayout leftLayout;
    @NonNull
    private final RelativeLayout rightLayout;

    // monitor flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings fills 16 slots, indices 0 to 15, from the tags and the id table.
     */
    public ProfileBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen views go to BaseProfileBinding with an observable-field count of 0; slots 0, 3
        // and 4 become fields of this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.cynolix.bang.widget.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.cynolix.bang.widget.MyToolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared on the five tagged views, confirmText, the three layouts here and
        // balanceLayout, so no lookup markers remain.
        this.confirmText.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.leftLayout = (android.widget.RelativeLayout) bindings[3];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.RelativeLayout) bindings[4];
        this.rightLayout.setTag(null);
        this.balanceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x2, which executeBindings checks together with 0x1, so the
                // first bind applies all commands.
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
        // Only id 2 is handled, the same property id that setViewModel notifies; any other id
        // returns false.
        if (2 == variableId) {
            setViewModel((com.cynolix.bang.viewmodel.TaskConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores into the inherited mViewModel, sets bit 0x1, notifies property 2 and schedules a
     * rebind.
     */
    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.TaskConfirmViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel during binding triggers a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.binding.command.BindingCommand viewModelConfirmCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelWechatCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelCloseCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelAlipayCommand = null;
        com.cynolix.bang.viewmodel.TaskConfirmViewModel viewModel = mViewModel;

        // Either bit rereads all four commands; a null view model leaves them null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                    // read viewModel.wechatCommand
                    viewModelWechatCommand = viewModel.wechatCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                    // read viewModel.alipayCommand
                    viewModelAlipayCommand = viewModel.alipayCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, all four onClickCommand calls receive null commands; each
            // call passes the same false argument.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirmText, viewModelConfirmCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftLayout, viewModelAlipayCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightLayout, viewModelWechatCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.balanceLayout, viewModelCloseCommand, false);
        }
    }

}
