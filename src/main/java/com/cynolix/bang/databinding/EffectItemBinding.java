/*
 * Binds one audit-record list row. The row's views are located once from the inflated layout. An
 * AuditRecordViewModel's texts, visibilities, background drawables and click commands, and its
 * data's status name and screenshot list, are then copied onto them. Setting the item or
 * invalidating sets a dirty bit and asks for a rebind; executeBindings later takes the bits under
 * the lock and, if either is set, reads every value null-safely and applies them all. No
 * observable fields are watched, so changes made inside the view model only show after setItem or
 * invalidateAll is called again.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EffectItemBinding extends LineBreakBinding  {

    /**
     * Both tables are null, meaning no included layouts and no views found by id alone, so
     * mapBindings locates all twelve slots through the binding tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mainLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView timeText;

    // monitor flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflation entry point: mapBindings walks the root's hierarchy and returns a twelve-slot
     * array, indices 0 to 11, which the private constructor casts into typed fields.
     */
    public EffectItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields because this row registers no listeners; five slots go to views
     * held by the superclass, and the other seven become fields here.
     */
    private EffectItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.cynolix.bang.widget.LineBreakLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Each located view's tag is cleared so the marker used to find it during mapping is not
        // left on the view.
        this.image.setTag(null);
        this.lineBreak.setTag(null);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[4];
        this.actionText.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[6];
        this.headerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        this.timeText = (android.widget.TextView) bindings[9];
        this.timeText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later; it runs
        // only after every slot has been assigned.
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit and schedules the first full
        // bind, so the row is filled even if setItem is never called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it in, which drops a pending 0x1; nothing is lost because
     * executeBindings treats both bits the same way.
     */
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
        if (1 == variableId) {
            setItem((com.cynolix.bang.viewmodel.AuditRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model in the inherited field, sets bit 0x1 under the lock, notifies
     * listeners of property 1, then schedules a rebind; null is allowed and later binds empty
     * values.
     */
    public void setItem(@Nullable com.cynolix.bang.viewmodel.AuditRecordViewModel Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setItem arriving during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeyPointData = null;
        int viewModelTimeVisible = 0;
        java.lang.String viewModelCauseText = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelConfirmCommand = null;
        java.lang.String viewModelRejectText = null;
        java.lang.String viewModelActionText = null;
        int viewModelRejectVisible = 0;
        int viewModelActionVisible = 0;
        int viewModelCauseVisible = 0;
        java.lang.String viewModelTimeText = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelViewCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelContactCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelDetailCommand = null;
        com.cynolix.bang.entity.EffectManagerListEntity.DataBean viewModelData = null;
        java.lang.String viewModelDataStatus_name = null;
        android.graphics.drawable.Drawable viewModelActionIcon = null;
        android.graphics.drawable.Drawable viewModelRejectIcon = null;
        java.util.List<java.lang.String> viewModelDataScreenshot_json = null;
        com.cynolix.bang.viewmodel.AuditRecordViewModel viewModel = this.viewModel;
        com.cynolix.bang.binding.command.BindingCommand viewModelDisputeCommand = null;

        // Mask 0x3 covers both the item bit and the invalidate bit; for example, flags of 0x2 from
        // invalidateAll still read and apply every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local keeps its default of null or 0, and those
                // defaults are still applied below.
                if (viewModel != null) {
                    // read viewModel.keyPointData
                    viewModelKeyPointData = viewModel.keyPointData;
                    // read viewModel.timeVisible
                    viewModelTimeVisible = viewModel.timeVisible;
                    // read viewModel.causeText
                    viewModelCauseText = viewModel.causeText;
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                    // read viewModel.rejectText
                    viewModelRejectText = viewModel.rejectText;
                    // read viewModel.actionText
                    viewModelActionText = viewModel.actionText;
                    // read viewModel.rejectVisible
                    viewModelRejectVisible = viewModel.rejectVisible;
                    // read viewModel.actionVisible
                    viewModelActionVisible = viewModel.actionVisible;
                    // read viewModel.causeVisible
                    viewModelCauseVisible = viewModel.causeVisible;
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.timeText;
                    // read viewModel.viewCommand
                    viewModelViewCommand = viewModel.viewCommand;
                    // read viewModel.contactCommand
                    viewModelContactCommand = viewModel.contactCommand;
                    // read viewModel.detailCommand
                    viewModelDetailCommand = viewModel.detailCommand;
                    // read viewModel.data
                    viewModelData = viewModel.data;
                    // read viewModel.actionIcon
                    viewModelActionIcon = viewModel.actionIcon;
                    // read viewModel.rejectIcon
                    viewModelRejectIcon = viewModel.rejectIcon;
                    // read viewModel.disputeCommand
                    viewModelDisputeCommand = viewModel.disputeCommand;
                }


                // Second null check: data may be null even when the view model is not, which
                // leaves the status text and screenshot list null.
                if (viewModelData != null) {
                    // read viewModel.data.status_name
                    viewModelDataStatus_name = viewModelData.getStatus_name();
                    // read viewModel.data.screenshot_json
                    viewModelDataScreenshot_json = viewModelData.getScreenshot_json();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written in one pass. The visibility ints come straight from the view
            // model, so a default of 0 equals View.VISIBLE, and a null view model shows every view
            // with empty text.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.image, viewModelDisputeCommand, false);
            com.cynolix.bang.binding.viewadapter.linebreaklayout.ViewAdapter.setPhotoShowLables(this.lineBreak, viewModelDataScreenshot_json);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mainLayout, viewModelConfirmCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelDataStatus_name);
            this.actionText.setVisibility(viewModelCauseVisible);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.actionText, viewModelDetailCommand, false);
            // The header layout and the divider both take timeVisible, so they are shown or hidden
            // together.
            this.headerLayout.setVisibility(viewModelTimeVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCauseText);
            this.divider.setVisibility(viewModelTimeVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeText);
            // For firstText and secondText, the background drawable, visibility, text and click
            // command each come from their own view-model field.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.firstText, viewModelActionIcon);
            this.firstText.setVisibility(viewModelActionVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelActionText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstText, viewModelViewCommand, false);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.secondText, viewModelRejectIcon);
            this.secondText.setVisibility(viewModelRejectVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelRejectText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondText, viewModelContactCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelKeyPointData);
        }
    }

}
