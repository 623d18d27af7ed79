/*
 * Binds a TaskTypeViewModel2 to a toolbar screen whose RecyclerView sits in a
 * TwinklingRefreshLayout. executeBindings reads the model's item list and item binding into a
 * RecyclerView adapter and attaches the model's click command as the refresh and load-more
 * handler. The item list is observed in slot 0, so list changes re-run the adapter step without
 * touching the refresh handler. Dirty bits set by setViewModel, invalidateAll and the list
 * callback decide which of these steps a pass runs.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cynolix.bang.R;

public class RefreshListBinding2 extends RefreshListBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar is found by id rather than by tag and takes slot 3, after the three tagged
     * views, which is why mapBindings is asked for 4 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bit 0x1 means the item list changed, 0x2 means a new view model was set, and 0x4 means a
     * full invalidation; it starts at -1L until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the items list. The toolbar at index 3 is passed on
        // but never has its tag cleared, since it carried none.
        super(bindingComponent, root, 1
            , (com.cynolix.bang.widget.MyToolbar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x4, the one bit that also reinstalls the layout manager.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.cynolix.bang.viewmodel.TaskTypeViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited listInfo field, marks 0x2, notifies property 2 and
     * schedules a rebind.
     */
    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.TaskTypeViewModel2 ViewModel) {
        this.listInfo = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the items list registered in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.cynolix.bang.viewmodel.TaskTypeViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.cynolix.bang.viewmodel.TaskTypeViewModel> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes during the pass set new bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.viewmodel.TaskTypeViewModel2 viewModel = listInfo;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelClickCommand = null;
        android.databinding.ObservableList<com.cynolix.bang.viewmodel.TaskTypeViewModel> viewModelItems = null;

        // When only the list changed (flags 0x1), the click command is not read, but itemBinding
        // and items are reread and slot 0 is re-registered on the current list.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
            }

                // read viewModel.itemBinding
                viewModelItemBinding = viewModel != null ? viewModel.itemBinding : null;
                // read viewModel.items
                viewModelItems = viewModel != null ? viewModel.items : null;
            updateRegistration(0, viewModelItems);
        }
        // Runs only on full invalidation, so the linear layout manager is installed once per
        // invalidateAll and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is reset on every pass with the current item binding and list; with a
            // null model both are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Skipped when only the list changed; for flags 0x1, 0x1 AND 0x6 is 0.
            com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelClickCommand, null);
        }
    }
}
