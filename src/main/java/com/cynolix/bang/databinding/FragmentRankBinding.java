/*
 * Binds a RankListViewModel to the rank layout: a RecyclerView fed from the model's observable
 * items list, three tab click commands and a pull-to-refresh command. One field is observed, the
 * items list, so a change reported on it sets bit 0x1 through onItemsChanged and triggers a rebind
 * without a new model. executeBindings re-registers the list listener and resets the adapter for
 * any bit, reads and rebinds the four commands only when the model bit or the full-invalidation
 * bit is set, and installs a linear layout manager only on full invalidation.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.viewmodel.RankItemViewModel;
import com.cynolix.bang.viewmodel.RankListViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds a RankListViewModel to the rank tab: the three datatype tabs, pull to reload and the rank
 * rows.
 */
public class FragmentRankBinding extends RankBinding {

    /**
     * Null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: every view in this layout is found by tag, none by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Six slots, 0 through 5.
     */
    public FragmentRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all found by tag: root, the three tabs, the refresh layout and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which is the items list.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TwinklingRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view's lookup tag is cleared once stored; the superclass assigned these fields from
        // slots 1 to 5.
        this.firstTab.setTag(null);
        this.thirdTab.setTag(null);
        this.secondTab.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Puts this binding on the root view as its tag.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass installs the layout
        // manager, the adapter and the commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes all three masks in executeBindings (0x7, 0x6 and 0x4), so a
                // full invalidation needs no other bit.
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
        // Only id 2 is handled; another id returns false, and a non-RankListViewModel value fails
        // the cast.
        if (2 == variableId) {
            setViewModel((RankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which leaves the list, item binding and commands null on the next pass.
     */
    public void setViewModel(@Nullable RankListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes 0x7 and 0x6 but not 0x4, so a new model rebinds the list and commands
            // but does not replace the layout manager.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the list registered by updateRegistration(0, ...) in executeBindings.
            case 0 :
                return onItemsChanged((ObservableList<RankItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<RankItemViewModel> ViewModelItems, int fieldId) {
        // A callback with fieldId 0 marks the list dirty and returns true so a rebind is
        // requested; any other id is ignored.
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
            // Taken and cleared in one locked step, so bits raised while binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankListViewModel viewModel = this.viewModel;
        ObservableList<RankItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelTabOneCommand = null;
        BindingCommand viewModelTabTwoCommand = null;
        BindingCommand viewModelTabThreeCommand = null;
        BindingCommand viewModelTabFourCommand = null;

        // Example: after a list change alone the flags are 0x1; 0x1 & 0x7 is nonzero, so items and
        // itemBinding are read again, while 0x1 & 0x6 is zero, so the commands are neither read
        // nor rebound.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the change listener to the list just read; with a null model null is
                // passed and no list is watched.
                updateRegistration(0, viewModelItems);

            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabOneCommand (reload), tabThreeCommand (datatype 1),
                    // tabTwoCommand (datatype 2) and tabFourCommand (datatype 3)
                    viewModelTabOneCommand = viewModel.tabOneCommand;
                    viewModelTabTwoCommand = viewModel.tabTwoCommand;
                    viewModelTabThreeCommand = viewModel.tabThreeCommand;
                    viewModelTabFourCommand = viewModel.tabFourCommand;
                }
            }
        }
        // Only a full invalidation installs the linear layout manager, and it does so before
        // setAdapter on the same view.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every pass that has any bit set, with null for the three trailing
            // parameters.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Commands are paired with tabs by position: the first tab runs tabThreeCommand, the
            // third tab tabTwoCommand and the second tab tabFourCommand.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstTab, viewModelTabThreeCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.thirdTab, viewModelTabTwoCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondTab, viewModelTabFourCommand, false);
            // The rank list has no paging, so only the pull is bound.
            com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelTabOneCommand, null);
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
