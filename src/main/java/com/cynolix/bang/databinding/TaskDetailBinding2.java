/*
 * Binds a TaskStepViewModel to a task step card: a step-number label, a title and description from
 * the base class, a main image and a row of step icons. The model holds no observables, so the
 * views change only when setViewModel or invalidateAll sets a dirty bit and executeBindings runs.
 * Each pass copies the model's strings, visibility ints and commands, plus the image, thumbnail
 * and description of its stepContent. It then pushes them into the views as text, image URIs,
 * click and long-click commands and visibilities. A fixed background on the step-number label is
 * applied only on full invalidation.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cynolix.bang.R;

public class TaskDetailBinding2 extends TextPairBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the container is found by id; it takes slot 10, after the ten tagged views, which is
     * why mapBindings is asked for 11 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.ImageView iconLeft;
    @NonNull
    private final android.widget.ImageView imageMain;
    @NonNull
    private final android.widget.RelativeLayout stepLayout;
    @NonNull
    private final android.widget.ImageView stepIconLeft;
    @NonNull
    private final android.widget.ImageView stepImage;
    @NonNull
    private final android.widget.ImageView stepIconRight;
    /**
     * Bit 0x1 means a new view model was set and 0x2 means a full invalidation; the value is -1L
     * until the constructor replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores the model in the inherited field, marks 0x1, notifies property 1 (the id setVariable
     * accepts) and schedules a rebind. Later changes to the model's plain fields show only after
     * another setViewModel or invalidateAll.
     */
    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.TaskStepViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public TaskDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TaskDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 0 because no observable is registered. Indices 10, 3 and 4 become the base
        // class's container, titleText and subtitleText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[1];
        this.titleText2.setTag(null);
        this.iconLeft = (android.widget.ImageView) bindings[2];
        this.iconLeft.setTag(null);
        this.imageMain = (android.widget.ImageView) bindings[5];
        this.imageMain.setTag(null);
        this.stepLayout = (android.widget.RelativeLayout) bindings[6];
        this.stepLayout.setTag(null);
        this.stepIconLeft = (android.widget.ImageView) bindings[7];
        this.stepIconLeft.setTag(null);
        this.stepImage = (android.widget.ImageView) bindings[8];
        this.stepImage.setTag(null);
        this.stepIconRight = (android.widget.ImageView) bindings[9];
        this.stepIconRight.setTag(null);
        // The two base text views were tagged views and have their tags cleared here too; the
        // container was found by id and has no tag to clear.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2 only; this bit drives both the full data pass and the fixed
                // background.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((com.cynolix.bang.viewmodel.TaskStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, every field change is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a change during binding sets new bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentAddThumbImage = null;
        com.cynolix.bang.viewmodel.TaskStepViewModel viewModel = this.viewModel;
        java.lang.String ViewModelTitle = null;
        com.cynolix.bang.binding.command.BindingCommand ViewModelShareCommand = null;
        com.cynolix.bang.binding.command.BindingCommand ViewModelReplaceCommand = null;
        int ViewModelAddThumbVisibility = 0;
        com.cynolix.bang.binding.command.BindingCommand ViewModelSaveCommand = null;
        int ViewModelTitleVisibility = 0;
        int ViewModelThumbVisibility = 0;
        java.lang.String androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentDescribe = null;
        java.lang.String ViewModelStepNumber = null;
        int ViewModelMenuVisibility = 0;
        com.cynolix.bang.entity.TaskDetailEntity.DataBean.StepContentBean androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContent = null;
        int ViewModelSubmitVisibility = 0;
        com.cynolix.bang.binding.command.BindingCommand ViewModelMoreCommand = null;
        com.cynolix.bang.binding.command.BindingCommand ViewModelPreviewCommand = null;
        com.cynolix.bang.binding.command.BindingCommand ViewModelDeleteCommand = null;
        java.lang.String androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every command and string stays null and every int stays 0.
                // Because 0 equals View.VISIBLE, all views whose visibility comes from the model
                // are then shown.
                if (viewModel != null) {
                    // read ViewModel.deleteCommand
                    ViewModelDeleteCommand = viewModel.deleteCommand;
                    // read ViewModel.addThumbVisibility
                    ViewModelAddThumbVisibility = viewModel.addThumbVisibility;
                    // read ViewModel.title
                    ViewModelTitle = viewModel.title;
                    // read ViewModel.titleVisibility
                    ViewModelTitleVisibility = viewModel.titleVisibility;
                    // read ViewModel.replaceCommand
                    ViewModelReplaceCommand = viewModel.replaceCommand;
                    // read ViewModel.submitVisibility
                    ViewModelSubmitVisibility = viewModel.submitVisibility;
                    // read ViewModel.menuVisibility
                    ViewModelMenuVisibility = viewModel.menuVisibility;
                    // read ViewModel.saveCommand
                    ViewModelSaveCommand = viewModel.saveCommand;
                    // read ViewModel.stepNumber
                    ViewModelStepNumber = viewModel.stepNumber;
                    // read ViewModel.thumbVisibility
                    ViewModelThumbVisibility = viewModel.thumbVisibility;
                    // read ViewModel.previewCommand
                    ViewModelPreviewCommand = viewModel.previewCommand;
                    // read ViewModel.moreCommand
                    ViewModelMoreCommand = viewModel.moreCommand;
                    // read ViewModel.shareCommand
                    ViewModelShareCommand = viewModel.shareCommand;
                    // read ViewModel.stepContent
                    androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContent = viewModel.stepContent;
                }


                // When stepContent is null, the image, thumbnail and description stay null, and
                // those nulls are passed on to setImageUri and setText.
                if (androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContent != null) {
                    // read ViewModel.stepContent.image
                    androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentImage = androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContent.getImage();
                    // read ViewModel.stepContent.add_thumb_image
                    androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentAddThumbImage = androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContent.getAdd_thumb_image();
                    // read ViewModel.stepContent.describe
                    androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentDescribe = androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContent.getDescribe();
                }
        }
        // Always true whenever the block above ran, since it tests the same 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stepImage, ViewModelMoreCommand, false);
            this.iconLeft.setVisibility(ViewModelSubmitVisibility);
            com.cynolix.bang.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageMain, androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentImage, 0);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageMain, ViewModelPreviewCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stepIconLeft, ViewModelReplaceCommand, false);
            this.stepIconLeft.setVisibility(ViewModelAddThumbVisibility);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stepIconRight, ViewModelDeleteCommand, false);
            this.stepIconRight.setVisibility(ViewModelThumbVisibility);
            com.cynolix.bang.binding.viewadapter.image.ViewAdapter.setImageUri(this.stepImage, androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentAddThumbImage, 0);
            this.stepImage.setVisibility(ViewModelTitleVisibility);
            this.stepLayout.setVisibility(ViewModelMenuVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelTitle);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.subtitleText, ViewModelSaveCommand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, ViewModelStepNumber);
            // imageMain carries two handlers: a click runs the preview command and a long click
            // runs the share command.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.imageMain, ViewModelShareCommand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, androidDatabindingAddRepeatVarVmAdapterCurrentItemStepContentDescribe);
        }
        // Skipped when only the model changed. For example, setViewModel alone leaves flags 0x1,
        // and 0x1 AND 0x2 is 0, so the background is set at construction and after invalidateAll
        // only.
        if ((dirtyFlags & 0x2L) != 0) {

            // fixed rounded background of the step number label
            com.cynolix.bang.binding.viewadapter.drawable.Drawables.setViewBackground(this.titleText2,
                    0, -368837, 0, 0.0F, 0.0F, 0.0F, 90.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, null, null, null, null);
        }
    }
}
