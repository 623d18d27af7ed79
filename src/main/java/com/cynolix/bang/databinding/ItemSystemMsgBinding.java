/*
 * Keeps a system message row in step with its view model through a dirty-flag bitmask.
 * setViewModel and invalidateAll set bits under the lock and ask for a rebind. executeBindings
 * later takes and clears the bits in one step, reads the command and the title, content and
 * creation time of data, and writes them to the row's views. Both bits lie under the same mask, so
 * any change rewrites every view.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.SystemMsgEntity;
import com.cynolix.bang.viewmodel.SystemMsgItemViewModel;

/**
 * Binds one SystemMsgItemViewModel to a message row: title, content and time of its data, and the
 * row click to its command. Bit 0x1 means the item was set and bit 0x2 means a full rebind.
 */
public class ItemSystemMsgBinding extends AbstractModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView timeText;

    public ItemSystemMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by tag: root at 0, title at 1, content at 2, time at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Builds from the array that mapBindings filled. The 0 passed up means no observable fields
     * are watched, so only setViewModel and invalidateAll can mark this binding dirty.
     */
    private ItemSystemMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is held in its field.
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags becomes
        // 0x2 and the first pass binds everything.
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
            // Any set bit means a pass is still owed; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((SystemMsgItemViewModel) variable);
        }
        else {
            // Any id other than 1 is left unhandled and reported as false, so the caller learns
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SystemMsgItemViewModel ViewModel) {
        // The value is stored before the bit is set, so the pass that sees bit 0x1 reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then schedules executeBindings
        // instead of binding right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to route and the method always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter called during this pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDataTitle = null;
        String viewModelDataContent = null;
        String viewModelDataCreated_at = null;
        BindingCommand viewModelCommand = null;
        SystemMsgEntity.DataBean viewModelData = null;
        SystemMsgItemViewModel viewModel = this.viewModel;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so the values
        // are read. With no bits set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the command and every text null, and those nulls are
                // still passed to the adapters below.
                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.command;
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }

                if (viewModelData != null) {
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.content
                    viewModelDataContent = viewModelData.getContent();
                    // read viewModel.data.created_at
                    viewModelDataCreated_at = viewModelData.getCreated_at();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The click command goes on the root layout, so the whole row responds, not a single
            // text view.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelDataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDataCreated_at);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
