/*
 * Shows an AuditListViewModel's observable list in a linear RecyclerView and wires pull-to-refresh
 * to its command. The constructor maps three tagged views, then schedules a full rebind.
 * setViewModel marks 0x2. A change to the registered items list comes through onFieldChange as
 * 0x1. executeBindings snapshots the bits and runs only the steps that depend on them. The layout
 * manager is set only on a full rebind, the adapter on any bit, and the refresh command only on a
 * new view model or a full rebind.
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
import com.cynolix.bang.viewmodel.ChatViewModel2;
import com.cynolix.bang.viewmodel.AuditListViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds an AuditListViewModel: its rows go into recyclerView, pull-to-refresh runs clickCommand;
 * there is no load-more. Bit 0x1 means the items changed, 0x2 a new view model and 0x4 a
 * full rebind.
 */
public class FragmentEffectManager1Binding extends EffectManager1Binding {

    /**
     * No includes and no id map, so mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root, the refresh layout (1) and the list (2) are all found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentEffectManager1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the refresh layout, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEffectManager1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, at id 0, tracks items.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TwinklingRefreshLayout) bindings[1]
            );
        // Tags are cleared after mapping so they don't stay on the views.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone selects every branch in executeBindings, including the one-time layout
                // manager step.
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
        // Id 2 is viewModel, matching notifyPropertyChanged(2); other ids return false.
        if (2 == variableId) {
            setViewModel((AuditListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which re-reads the items and the command but leaves the layout manager alone.
     */
    public void setViewModel(@Nullable AuditListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered by updateRegistration; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<ChatViewModel2>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ChatViewModel2> ViewModelItems, int fieldId) {
        // Only a change reported with field id 0 marks the items dirty; other ids are not acted
        // on.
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
        // Taking and clearing the bits under the lock lets a list change during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuditListViewModel viewModel = this.viewModel;
        BindingCommand viewModelClickCommand = null;
        ObservableList<ChatViewModel2> viewModelItems = null;
        ItemBinding<ChatViewModel2> viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The command is read only for 0x2 or 0x4; after a pure list change (0x1) it stays
                // null but is also not applied below.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            viewModelClickCommand = viewModel.clickCommand;
                        }
                }

                // With a null view model, items and itemBinding stay null and the adapter is bound
                // to nothing.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the local field 0 observer to the current list, so later edits to it set
                // 0x1; passing null drops the observer.
                updateRegistration(0, viewModelItems);
        }
        // Only on a full rebind; a list change or a new view model keeps the existing layout
        // manager.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass; for example, flags 0x1 re-set the adapter with the same list and
            // item binding, and the last three arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The load-more argument is null, so only pull-to-refresh runs a command; a null view
            // model binds a null refresh command.
            com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelClickCommand, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
