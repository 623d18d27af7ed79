/*
 * Binds a TaskSelectViewModel's bindCommand as the click handler of the publish text view and
 * hands the tab layout and view pager to TaskSelectBinding. Views are collected into four slots,
 * the first two by tag and the last two by id. setViewModel raises bit 0x1 and requests a rebind,
 * and executeBindings clears the bits under the lock and reattaches the command whenever either
 * bit is set, passing null when the model is null. No field of the view model is observed.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.viewmodel.TaskSelectViewModel;
import com.cynolix.bang.widget.SlidingTabLayout;

/**
 * Binds a TaskSelectViewModel to the My-tasks tab: the publish button runs bindCommand; the tabs
 * and pager are filled by TaskFragment.
 */
public class FragmentTaskBinding extends TaskSelectBinding {

    /**
     * Null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are cast to SlidingTabLayout and ViewPager in the private constructor, so
        // these numbers must stay in step with those casts.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView publishText;

    public FragmentTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root and publish button by tag (0, 1); tabs and pager by id (2, 3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (SlidingTabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is kept in this class rather than passed to the superclass, and only
        // executeBindings uses it.
        this.publishText = (TextView) bindings[1];
        this.publishText.setTag(null);
        // Puts this binding on the root view as its tag.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a pending 0x1 bit can be dropped.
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
        // Only id 2 is handled; a value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((TaskSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TaskSelectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Raised after the field write, so the next pass reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every id returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, keeping bits raised during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskSelectViewModel viewModel = this.viewModel;
        BindingCommand viewModelBindCommand = null;

        // Example: a fresh setViewModel leaves 0x1, and 0x1 & 0x3 is nonzero, so bindCommand is
        // read and bound.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindCommand
                    viewModelBindCommand = viewModel.bindCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.publishText, viewModelBindCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
