/*
 * Binds one task row to a TaskItemViewModel2: texts from the model and its taskData bean, tag
 * labels, and button backgrounds, visibilities and click commands. The constructor collects
 * sixteen views through mapBindings, hands ten to TaskManagerBaseBinding, keeps six itself, clears
 * every tag and calls invalidateAll. setItemModel marks bit 0x1 and requests a rebind.
 * executeBindings snapshots and zeroes the flags under the lock, reads the model's fields, then
 * the taskData getters, and pushes every value to the views in one pass.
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

import com.cynolix.bang.viewmodel.TaskItemViewModel2;

public class TaskManagerItemBinding extends TaskManagerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view in this row is looked up by id; mapBindings gets a null id map and still fills all
     * sixteen slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means itemModel changed and 0x2 means invalidate all; -1 sets every bit until the
     * first pass.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView statusView;

    @NonNull
    private final TextView progressView;

    @NonNull
    private final TextView passedView;

    @NonNull
    private final TextView failedView;

    @NonNull
    private final TextView remainingView;

    /**
     * Sixteen slots: the root at 0 and fifteen child views.
     */
    public TaskManagerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Announces property id 1, the same id setVariable routes here, and schedules a rebind; the
     * row changes only when executeBindings next runs.
     */
    public void setItemModel(@Nullable TaskItemViewModel2 itemModel) {
        this.itemModel = itemModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one lock means a setItemModel call during this pass sets
        // new bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts at null or 0. A null model therefore leaves texts and commands null
        // and every visibility at 0, which equals View.VISIBLE, so all buttons show.
        java.lang.String itemModelStartText = null;
        com.cynolix.bang.binding.command.BindingCommand itemModelPrimaryCommand = null;
        java.lang.String itemModelAuditText = null;
        java.lang.String itemModelPrimaryButtonText = null;
        int itemModelPrimaryVisibility = 0;
        int itemModelThirdVisibility = 0;
        int itemModelFifthVisibility = 0;
        java.lang.String itemModelAmountText = null;
        java.lang.String itemModelHandler = null;
        com.cynolix.bang.binding.command.BindingCommand itemModelThirdCommand = null;
        com.cynolix.bang.binding.command.BindingCommand itemModelFifthCommand = null;
        android.graphics.drawable.Drawable itemModelFifthIcon = null;
        android.graphics.drawable.Drawable itemModelThirdIcon = null;
        android.graphics.drawable.Drawable itemModelPrimaryIcon = null;
        com.cynolix.bang.entity.TaskManagerListEntity.DataBean itemModelTaskData = null;
        java.lang.String itemModelAddText = null;
        java.lang.String itemModelSecondaryButtonText = null;
        int itemModelSecondaryVisibility = 0;
        int itemModelFourthVisibility = 0;
        com.cynolix.bang.binding.command.BindingCommand itemModelSixthCommand = null;
        com.cynolix.bang.binding.command.BindingCommand itemModelFourthCommand = null;
        com.cynolix.bang.binding.command.BindingCommand itemModelSecondaryCommand = null;
        android.graphics.drawable.Drawable itemModelFourthIcon = null;
        android.graphics.drawable.Drawable itemModelSecondaryIcon = null;
        java.lang.String itemModelUnitPriceText = null;
        int itemModelSixthVisibility = 0;
        com.cynolix.bang.viewmodel.TaskItemViewModel2 itemModel = this.itemModel;
        java.lang.String taskDataTitle = null;
        java.lang.String taskDataStatusName = null;
        java.lang.String taskDataInProgress = null;
        java.util.List<java.lang.String> taskDataTags = null;
        java.lang.String taskDataFailPassedAmount = null;
        java.lang.String taskDataPassedAmount = null;
        java.lang.String taskDataSurplusAmount = null;

        // The mask matches after invalidateAll (2) and after setItemModel (1, or 3 when both bits
        // are set), so every field is read again on either change.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each model field is copied into a local once, so every value is read a single time
            // per pass.
            if (itemModel != null) {
                // read itemModel.startText
                itemModelStartText = itemModel.startText;
                // read itemModel.primaryCommand
                itemModelPrimaryCommand = itemModel.primaryCommand;
                // read itemModel.auditText
                itemModelAuditText = itemModel.auditText;
                // read itemModel.primaryButtonText
                itemModelPrimaryButtonText = itemModel.primaryButtonText;
                // read itemModel.primaryVisibility
                itemModelPrimaryVisibility = itemModel.primaryVisibility;
                // read itemModel.thirdVisibility
                itemModelThirdVisibility = itemModel.thirdVisibility;
                // read itemModel.fifthVisibility
                itemModelFifthVisibility = itemModel.fifthVisibility;
                // read itemModel.amountText
                itemModelAmountText = itemModel.amountText;
                // read itemModel.extraText
                itemModelHandler = itemModel.extraText;
                // read itemModel.fifthCommand
                itemModelFifthCommand = itemModel.fifthCommand;
                // read itemModel.thirdCommand
                itemModelThirdCommand = itemModel.thirdCommand;
                // read itemModel.fifthIcon
                itemModelFifthIcon = itemModel.fifthIcon;
                // read itemModel.thirdIcon
                itemModelThirdIcon = itemModel.thirdIcon;
                // read itemModel.primaryIcon
                itemModelPrimaryIcon = itemModel.primaryIcon;
                // read itemModel.taskData
                itemModelTaskData = itemModel.taskData;
                // read itemModel.addText
                itemModelAddText = itemModel.addText;
                // read itemModel.secondaryButtonText
                itemModelSecondaryButtonText = itemModel.secondaryButtonText;
                // read itemModel.secondaryVisibility
                itemModelSecondaryVisibility = itemModel.secondaryVisibility;
                // read itemModel.fourthVisibility
                itemModelFourthVisibility = itemModel.fourthVisibility;
                // read itemModel.sixthCommand
                itemModelSixthCommand = itemModel.sixthCommand;
                // read itemModel.fourthCommand
                itemModelFourthCommand = itemModel.fourthCommand;
                // read itemModel.secondaryCommand
                itemModelSecondaryCommand = itemModel.secondaryCommand;
                // read itemModel.fourthIcon
                itemModelFourthIcon = itemModel.fourthIcon;
                // read itemModel.secondaryIcon
                itemModelSecondaryIcon = itemModel.secondaryIcon;
                // read itemModel.unitPriceText
                itemModelUnitPriceText = itemModel.unitPriceText;
                // read itemModel.sixthVisibility
                itemModelSixthVisibility = itemModel.sixthVisibility;
            }

            // The bean is checked on its own: it is non-null only when the model exists and has
            // taskData set. A model without taskData still binds its own fields, while title,
            // status name, progress, tags and the three amounts stay null.
            if (itemModelTaskData != null) {
                // read itemModel.taskData.title
                taskDataTitle = itemModelTaskData.getTitle();
                // read itemModel.taskData.status_name
                taskDataStatusName = itemModelTaskData.getStatus_name();
                // read itemModel.taskData.in_progress
                taskDataInProgress = itemModelTaskData.getIn_progress();
                // read itemModel.taskData.tags
                taskDataTags = itemModelTaskData.getTags();
                // read itemModel.taskData.fail_passed_amount
                taskDataFailPassedAmount = itemModelTaskData.getFail_passed_amount();
                // read itemModel.taskData.passed_amount
                taskDataPassedAmount = itemModelTaskData.getPassed_amount();
                // read itemModel.taskData.surplus_amount
                taskDataSurplusAmount = itemModelTaskData.getSurplus_amount();
            }
        }
        // This is the same mask as above, and dirtyFlags does not change in between, so both
        // checks give the same answer.
        if ((dirtyFlags & 0x3L) != 0) {

            // Tag labels come from taskData.getTags(), and the list is passed as is, including
            // null when taskData is missing.
            com.cynolix.bang.binding.viewadapter.linebreaklayout.ViewAdapter.setTagLables(this.tagLayout, taskDataTags);
            // A click anywhere on the row root runs primaryCommand.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemModelPrimaryCommand, false);
            // statusView takes its visibility from sixthVisibility and its text from extraText.
            this.statusView.setVisibility(itemModelSixthVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, itemModelHandler);
            // progressView, passedView, failedView and remainingView show in_progress,
            // passed_amount, fail_passed_amount and surplus_amount as given, with no formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressView, taskDataInProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passedView, taskDataPassedAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.failedView, taskDataFailPassedAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remainingView, taskDataSurplusAmount);
            // Each button gets its background, visibility, text and click command in that order.
            // The command bound to each button is the next one in sequence: primaryButton runs
            // secondaryCommand, and so on up to fifthButton, which runs sixthCommand.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.primaryButton, itemModelPrimaryIcon);
            this.primaryButton.setVisibility(itemModelPrimaryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, itemModelPrimaryButtonText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.primaryButton, itemModelSecondaryCommand, false);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.secondaryButton, itemModelSecondaryIcon);
            this.secondaryButton.setVisibility(itemModelSecondaryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, itemModelSecondaryButtonText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondaryButton, itemModelThirdCommand, false);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdButton, itemModelThirdIcon);
            this.thirdButton.setVisibility(itemModelThirdVisibility);
            // The third, fourth and fifth buttons take their labels from auditText, addText and
            // startText respectively.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, itemModelAuditText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.thirdButton, itemModelFourthCommand, false);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.fourthButton, itemModelFourthIcon);
            this.fourthButton.setVisibility(itemModelFourthVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthButton, itemModelAddText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fourthButton, itemModelFifthCommand, false);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.fifthButton, itemModelFifthIcon);
            this.fifthButton.setVisibility(itemModelFifthVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fifthButton, itemModelStartText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fifthButton, itemModelSixthCommand, false);
            // The pass ends with plain texts from the model (amountText, unitPriceText) and from
            // the bean (status_name, title).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, itemModelAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceView, itemModelUnitPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusNameView, taskDataStatusName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, taskDataTitle);
        }
    }

    /**
     * True from construction until a pass clears the flags, and true again after setItemModel or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        // Sets only bit 0x2, which the executeBindings mask matches, so every view is rebound on
        // the next pass.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted and other ids return false; an object that is not a
        // TaskItemViewModel2 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setItemModel((TaskItemViewModel2) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable fields are watched and
        // this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    private TaskManagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LineBreakLayout from slot 3 and nine TextViews from slots 11, 12, 14, 15, 13, 5, 4,
        // 1 and 2 go to the base constructor in its parameter order.
        super(bindingComponent, root, 0
            , (com.cynolix.bang.widget.LineBreakLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // All sixteen bound views have their tags cleared, starting here with tagLayout from the
        // base class.
        this.tagLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The remaining local views come from slots 10, 6, 7, 8 and 9.
        this.statusView = (TextView) bindings[10];
        this.statusView.setTag(null);
        this.progressView = (TextView) bindings[6];
        this.progressView.setTag(null);
        this.passedView = (TextView) bindings[7];
        this.passedView.setTag(null);
        this.failedView = (TextView) bindings[8];
        this.failedView.setTag(null);
        this.remainingView = (TextView) bindings[9];
        this.remainingView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.amountView.setTag(null);
        this.unitPriceView.setTag(null);
        this.statusNameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Comes last, so all sixteen fields exist before invalidateAll schedules the first pass.
        invalidateAll();
    }

}
