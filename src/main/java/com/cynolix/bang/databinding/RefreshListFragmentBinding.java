/*
 * Binds a refresh-list layout to a HomeViewModel. Only the TwinklingRefreshLayout is bound: its
 * refresh and load-more callbacks get the view model's topAdsCommand and openMessageCommand. The
 * RecyclerView is only located by id and exposed through the base class; nothing here sets its
 * adapter or layout manager. Dirty tracking uses two bits, and both lead to the same single mask,
 * so any change reapplies the one binding.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.viewmodel.HomeViewModel;

public class RefreshListFragmentBinding extends RefreshBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2, the RecyclerView, is found by id; slots 0 and 1 are the root layout and the
        // refresh layout, which carry bindings.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RefreshListFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefreshListFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable field is registered, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The RecyclerView gets no setTag(null) because it is located by id, not by a binding tag.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first pass installs the refresh commands.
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
        // Only variable id 2 is accepted; anything else returns false.
        if (2 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 also falls inside 0x3, so a new or null view model reinstalls both refresh
            // callbacks with its commands, or with nulls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every change callback returns false and marks nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and zeroed together under the lock, so changes made during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.viewmodel.HomeViewModel viewModel = this.viewModel;
        com.cynolix.bang.binding.command.BindingCommand viewModelTopAdsCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelOpenMessageCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topAdsCommand
                    viewModelTopAdsCommand = viewModel.topAdsCommand;
                    // read viewModel.openMessageCommand
                    viewModelOpenMessageCommand = viewModel.openMessageCommand;
                }
        }
        // Both commands go to the refresh layout on every dirty pass; with a null view model both
        // arguments are null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelTopAdsCommand, viewModelOpenMessageCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
