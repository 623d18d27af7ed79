/*
 * Wires a TaskListViewModel's refresh and load-more commands to a TwinklingRefreshLayout.
 * setViewModel stores the model, sets dirty bit 0x1 and schedules a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings snapshots and clears those bits. When either bit is set,
 * it reads both commands and passes them to the refresh layout in one adapter call.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cynolix.bang.R;

public class ListRefreshLayoutBindingImpl extends ListRefreshLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the refresh layout, has no entry in this map; it is the only view that takes a
        // bound value, and its tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListRefreshLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root layout and 1 to 4 for the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListRefreshLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynolix.bang.widget.MyToolbar) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[3]
            );
        // Clears the refresh layout's tag once the view sits in slot 1.
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2, which passes the 0x3 test in executeBindings.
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
        if (2 == variableId) {
            setViewModel((com.cynolix.bang.viewmodel.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.TaskListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; ORing keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that property id 2 changed, then schedules a pass that will see
        // bit 0x1.
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.binding.command.BindingCommand viewModelLoadMoreCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelRefreshCommand = null;
        com.cynolix.bang.viewmodel.TaskListViewModel viewModel = this.viewModel;

        // 0x3 covers both the view model bit and the invalidate-all bit. For example, after
        // setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both commands are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both commands null, and the adapter below is still
                // called with them.
                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One call takes both commands, refresh first and load-more second.
            com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
