/*
 * Drives one task tab: a list of task rows and a refresh layout with pull and load-more actions,
 * all fed from one view model. Bits gathered in mDirtyFlags under the object lock decide which
 * parts the next executeBindings pass rewrites, and that pass clears the bits as it reads them.
 * Only the items list is observed, so editing its contents schedules a rebind by itself, while new
 * commands take effect only through setViewModel or invalidateAll.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter;
import com.cynolix.bang.viewmodel.TaskItemViewModel;
import com.cynolix.bang.viewmodel.TaskListViewModel2;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds a TaskListViewModel2 to one My-tasks tab: pull and load-more commands on refreshLayout,
 * the task rows on recyclerView.
 */
public class FragmentTaskTypeBinding extends TaskListListener {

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
    private final RelativeLayout mboundView0;

    public FragmentTaskTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, refresh layout at 1, list at 2, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTaskTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which is the items list.
        super(bindingComponent, root, 1
            , (TwinklingRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Slot 0 is the root layout. The refresh layout and the list arrive through the base
        // constructor, so their tags are cleared here too.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The field starts as all ones, and this call replaces it with the single bit 0x4, which
        // still falls inside every mask checked in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than 2 is refused with false and changes nothing.
        if (2 == variableId) {
            setViewModel((TaskListViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TaskListViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // For example, after setViewModel alone, dirtyFlags is 0x2: the items and commands are
            // re-read and rebound, but the layout manager step, which needs 0x4, is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field; other slots report no change.
            case 0 :
                return onItemsChanged((ObservableList<TaskItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<TaskItemViewModel> ViewModelItems, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step lets a change made during binding
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskListViewModel2 viewModel = this.viewModel;
        ObservableList<TaskItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand viewModelLoadMoreCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model leaves the items and item binding null, and the adapter then
                // receives nulls.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Re-registering each pass keeps slot 0 on the list held by the current view
                // model.
                updateRegistration(0, viewModelItems);

            // Commands are not observed, so an items change alone (0x1) does not re-read them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The linear layout manager is set only on a pass carrying 0x4.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is refreshed on every pass, because all three bits fall in 0x7.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A pass with bit 0x1 alone never gets here, so the existing commands stay attached.
            ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
