/*
 * Fills a VIP benefit row from its view model through a dirty-flag bitmask. setViewModel and
 * invalidateAll mark bits under the lock and request a rebind. executeBindings then takes and
 * clears the bits, reads item and visibility from the view model and the title and description
 * from item, and writes the two texts and the divider's visibility. No observable fields are
 * watched, so a later change inside the view model reaches the row only after setViewModel or
 * invalidateAll runs again.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cynolix.bang.viewmodel.VipItemViewModel;

/**
 * Binds one VIP benefit row from VipItemViewModel: title and description from item, and the
 * divider's visibility (hidden after the last row).
 */
public class ItemVipCentreBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups. All four views are found through their tags, in slots 0 to 3.
        sViewsWithIds = null;
    }
    @Bindable
    protected VipItemViewModel viewModel;

    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView describeText;
    @NonNull
    private final android.view.View dividerView;

    public ItemVipCentreBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed up is the count of watched observable fields; none are tracked here.
     */
    private ItemVipCentreBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is held in its field.
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.describeText = (android.widget.TextView) bindings[2];
        this.describeText.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends at 0x2 rather than all ones before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It lies inside mask 0x3, so the single bind
                // block runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout uses variable id 1 for viewModel.
        if (1 == variableId) {
            setViewModel((VipItemViewModel) variable);
        }
        else {
            // Other ids are not handled here and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipItemViewModel ViewModel) {
        // Stored before the bit is set, so the pass that finds 0x1 reads this value. A null leaves
        // both texts null on that pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules a rebind rather than binding now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during the pass is
        // not lost: it sets new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.viewmodel.VipItemViewModel viewModel = this.viewModel;
        com.cynolix.bang.entity.VIPCentreEntity.DataBean.ContentBean viewModelItem = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemDescribe = null;
        // Defaults to 0, which equals View.VISIBLE, so with a null view model the divider is
        // shown.
        int viewModelVisibility = 0;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the values are
        // read and all three views are written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.item;
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                }

                // With a null item both texts stay null.
                if (viewModelItem != null) {
                    // read viewModel.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read viewModel.item.describe
                    viewModelItemDescribe = viewModelItem.getDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, viewModelItemDescribe);
            // The int goes straight to setVisibility, so visibility must hold a View visibility
            // constant such as VISIBLE or GONE.
            this.dividerView.setVisibility(viewModelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
