/*
 * View model for one step card in the task release editor. The constructor stores the step bean,
 * the editor's step type and the zero-based step number. refreshStep then sets the title, hint,
 * image column count, description, image watcher and image state once. OnStepActionListener lets
 * the host handle image selection, image deletion and step deletion; clearCommand's action calls
 * onDeleteStep.
 */
package com.cynolix.bang.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.image.GlideSimpleLoader;
import com.cynolix.bang.entity.TaskReleaseEditorEntity;
import com.cynolix.bang.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskStepEditorViewModel extends BaseViewModel {

    public String title;

    public String hint;

    public ObservableField<String> describe = new ObservableField<>("");

    /**
     * Set by refreshStep to 4 for step type 1 and to 0 otherwise.
     */
    public int imageColumns = 4;

    public String imageUrl;

    /**
     * Holds at most one uri after refreshStep, because it clears the list before adding.
     */
    public List<Uri> imageUris = new ArrayList<>();

    /**
     * addVisibility and imageVisibility are set in pairs, so exactly one of them is VISIBLE.
     */
    public int addVisibility = View.GONE;

    public int imageVisibility = View.GONE;

    public TaskReleaseEditorEntity.DataBean.StepContentBean stepContent;

    private Activity activity;

    private int stepType;

    private int stepNumber;

    com.github.ielse.imagewatcher.ImageWatcherHelper imageWatcher;

    public interface OnStepActionListener {
        void onSelectImage();

        void onDeleteImage();

        void onDeleteStep();
    }

    OnStepActionListener listener;

    public void setListener(OnStepActionListener listener) {
        this.listener = listener;
    }

    public BindingCommand addCommand = new BindingCommand<>(new OptionsClickAction(this));
    public BindingCommand deleteCommand = new BindingCommand<>(new SelectItemAction(this));
    public BindingCommand previewCommand = new BindingCommand<>(new RefreshAction4(this));
    public BindingCommand clearCommand = new BindingCommand<>(new StepPreviewAction(this));

    /**
     * Text changes go to InputTextWatcher, which holds this model.
     */
    public TextViewBindingAdapter.OnTextChanged textWatcher = new InputTextWatcher(this);

    public TaskStepEditorViewModel(Activity activity, TaskReleaseEditorEntity.DataBean.StepContentBean stepContent, int type, int number) {
        this.activity = activity;
        this.stepContent = stepContent;
        this.stepType = type;
        this.stepNumber = number;
        refreshStep();
    }

    private void refreshStep() {

        if (stepContent.getType() == 1) {
            // Steps are numbered from 1, so stepNumber 0 gives step 1. Bean type 1 gets the
            // picture-and-text title with an optional-image hint, and any other type gets the
            // screenshot title with a required-image hint.
            title = "步骤" + (stepNumber + 1) + "(图文说明)";
            hint = "请填写任务步骤图文说明,图片选填";
        } else {
            title = "步骤" + (stepNumber + 1) + "(提交截图)";
            hint = "请填写任务步骤提交截图,图片必填";
        }

        if (stepType == 1) {
            imageColumns = 4;
        } else {
            imageColumns = 0;
        }

        // Copies the bean's text into the observable field once; later edits are not written back
        // here.
        describe.set(stepContent.getDescribe());

        // A new helper is created on each refresh, using GlideSimpleLoader.
        imageWatcher = com.github.ielse.imagewatcher.ImageWatcherHelper.with(activity, new GlideSimpleLoader());

        imageUris.clear();
        // local_url wins over image when both are set. With neither, the add button shows and
        // imageUrl keeps any earlier value.
        if (!TextUtils.isEmpty(stepContent.getLocal_url())) {
            imageUrl = stepContent.getLocal_url();
            imageUris.add(ImageUtils.getUriFromPath(stepContent.getLocal_url()));
            imageVisibility = View.VISIBLE;
            addVisibility = View.GONE;
        } else if (!TextUtils.isEmpty(stepContent.getImage())) {
            imageUrl = stepContent.getImage();
            imageUris.add(ImageUtils.getUriFromPath(stepContent.getImage()));
            imageVisibility = View.VISIBLE;
            addVisibility = View.GONE;
        } else {
            imageVisibility = View.GONE;
            addVisibility = View.VISIBLE;
        }
    }
}
