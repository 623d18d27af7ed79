/*
 * Binds a page layout to a PayRefreshViewModel: four views get click commands (confirm, alipay,
 * wechat, close), and one RecyclerView shows the observable toolItems list through the view
 * model's itemView binding. The flow matches the other bindings here. setViewModel, the
 * list-change callback and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and reapplies only what they
 * cover. The constructor maps a 14-slot view array and ends with invalidateAll so that the first
 * pass runs every section.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;

import com.cynolix.bang.viewmodel.PayRefreshViewModel;

public class MinePageBinding extends MinePageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 13 are found by view id; slots 0 to 5 hold the views with bindings, whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynolix.bang.R.id.toolbar, 6);
        sViewsWithIds.put(com.cynolix.bang.R.id.header_layout, 7);
        // This id is taken from the imported android.support.design.R class; the rest use
        // com.cynolix.bang.R.
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_text_1, 9);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_check_1, 10);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_text_2, 11);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_check_2, 12);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_check_3, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    /**
     * mboundView4 and mboundView5 are kept only to receive the alipay and wechat click commands.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    public MinePageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MinePageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable list, toolItems, registered as
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.cynolix.bang.widget.MyToolbar) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.confirmLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.closeText.setTag(null);
        setRootTag(root);
        // Runs after all view fields are set, because the scheduled pass touches each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside every mask used in executeBindings (0x7, 0x6, 0x4), so the first
                // pass sets the commands, the layout manager and the adapter.
                mDirtyFlags = 0x4L;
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
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((PayRefreshViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayRefreshViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes masks 0x7 and 0x6, so a new view model rebinds the four commands and the
            // adapter, but leaves the layout manager alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (toolItems) is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolItems((android.databinding.ObservableList<com.cynolix.bang.viewmodel.ToolItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolItems(android.databinding.ObservableList<com.cynolix.bang.viewmodel.ToolItemViewModel> ViewModelToolItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes mask 0x7 but not 0x6. For example, removing a tool item re-reads
                    // the list and resets the adapter, without touching the click commands.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes made during the pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.viewmodel.PayRefreshViewModel viewModel = this.viewModel;
        com.cynolix.bang.binding.command.BindingCommand viewModelCloseCommand = null;
        android.databinding.ObservableList<com.cynolix.bang.viewmodel.ToolItemViewModel> viewModelToolItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.cynolix.bang.viewmodel.ToolItemViewModel> viewModelItemView = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelConfirmCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelAlipayCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelWechatCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.closeCommand
                            viewModelCloseCommand = viewModel.closeCommand;
                            // read viewModel.confirmCommand
                            viewModelConfirmCommand = viewModel.confirmCommand;
                            // read viewModel.alipayCommand
                            viewModelAlipayCommand = viewModel.alipayCommand;
                            // read viewModel.wechatCommand
                            viewModelWechatCommand = viewModel.wechatCommand;
                        }
                }

                // toolItems and itemView are read for any dirty bit because the adapter call below
                // needs both, including after a list-only change.
                if (viewModel != null) {
                    // read viewModel.toolItems
                    viewModelToolItems = viewModel.toolItems;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
                // Moves the list listener to the current toolItems, or drops it when the list is
                // null, keeping onFieldChange tied to the list actually shown.
                updateRegistration(0, viewModelToolItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirmLayout, viewModelConfirmCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelAlipayCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelWechatCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeText, viewModelCloseCommand, false);
        }
        // The layout manager is installed only on a full invalidate (bit 0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Uses the full mask 0x7, so the adapter is reset for a list change, a new view model or a
        // full invalidate alike.
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemView, viewModelToolItems, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
