/*
 * Prepares the display state of one task step: its number, title, which controls are visible, and
 * the image URIs a viewer can open. Everything is computed once in initStep from the step content,
 * its index, the step count and a type, and kept in plain fields. Commands hand this view model to
 * action classes. StepListener lets the owner react to image upload and delete.
 */
package com.cynolix.bang.viewmodel;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.image.GlideSimpleLoader;
import com.cynolix.bang.entity.TaskDetailEntity;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.widget.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class TaskStepViewModel extends BaseViewModel {
    public TaskDetailEntity.DataBean.StepContentBean stepContent;
    public String stepNumber;
    public String title;
    public int submitVisibility = View.GONE;
    public int titleVisibility = View.GONE;
    public int thumbVisibility = View.GONE;
    public int addThumbVisibility = View.GONE;
    public int menuVisibility = View.GONE;
    Activity activity;
    private int stepCount;
    private int stepIndex;
    private int stepType;
    public TaskStepViewModel(Activity activity, TaskDetailEntity.DataBean.StepContentBean stepContent, int count, int index, int type) {
        this.activity = activity;
        this.stepContent = stepContent;
        this.stepCount = count;
        this.stepIndex = index;
        this.stepType = type;

        initStep();
    }
    StepListener stepListener;
    com.github.ielse.imagewatcher.ImageWatcherHelper imageWatcher;
    public List<Uri> imageUris = new ArrayList<>();
    private void initStep() {
        // The index is zero-based and the shown number one-based; for example, index 2 of count 3
        // gives "3" and, being the last step, hides submit.
        this.stepNumber = String.valueOf(this.stepIndex + 1);
        if (this.stepIndex + 1 == this.stepCount) {
            this.submitVisibility = View.GONE;
        } else {
            this.submitVisibility = View.VISIBLE;
        }
        // Content type 1 builds the title with the 图文说明 suffix and hides the title view; any other
        // type uses 提交截图 and shows it.
        if (this.stepContent.getType() == 1) {
            this.title = "步骤" + (this.stepIndex + 1) + "(图文说明)";
            this.titleVisibility = View.GONE;
        } else {
            this.title = "步骤" + (this.stepIndex + 1) + "(提交截图)";
            this.titleVisibility = View.VISIBLE;
        }
        // The watcher loads images with GlideSimpleLoader and reports long presses to
        // ImageWatcherListener.
        imageWatcher = com.github.ielse.imagewatcher.ImageWatcherHelper.with(activity, new GlideSimpleLoader());
        imageWatcher.setOnPictureLongPressListener(new ImageWatcherListener(this));

        imageUris.clear();

        // The main image is always the first URI; the added thumbnail, when present, becomes the
        // second.
        imageUris.add(ImageUtils.getUriFromPath(this.stepContent.getImage()));
        if (!TextUtils.isEmpty(this.stepContent.getAdd_thumb_image())) {
            imageUris.add(ImageUtils.getUriFromPath(this.stepContent.getAdd_thumb_image()));

            this.addThumbVisibility = View.VISIBLE;
            this.thumbVisibility = View.GONE;
            // With an added thumbnail, the menu shows unless stepType is 3 or 11. Without one, the
            // menu stays hidden and the plain thumbnail shows instead.
            if (this.stepType == 3 || this.stepType == 11) {
                menuVisibility = View.GONE;
            } else {
                menuVisibility = View.VISIBLE;
            }
        } else {
            this.addThumbVisibility = View.GONE;
            this.thumbVisibility = View.VISIBLE;
            this.menuVisibility = View.GONE;
        }
    }

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    public BindingCommand previewCommand = new BindingCommand<>(new DialogConfirmAction(this));

    public BindingCommand replaceCommand = new BindingCommand<>(new ShowListAction(this));

    public BindingCommand deleteCommand = new BindingCommand<>(new PageRefreshAction(this));


    public BindingCommand moreCommand = new BindingCommand<>(new DialogShowAction(this));

    public BindingCommand saveCommand = new BindingCommand<>(new CopyDescribeAction(this));

    public BindingCommand shareCommand = new BindingCommand<>(new NoopAction2(this));

    /**
     * Shows a three-option action sheet with a cancel button; ShareOptionClickListener handles the
     * choice.
     */
    final void showMenu() {
        AlertView alertView = new AlertView(null, null, "取消", null,
                new String[]{"保存图片", "发送到微信", "识别图中二维码"},
                activity,
                AlertView.Style.ActionSheet,
                new ShareOptionClickListener(this));

        alertView.show();
    }


    /**
     * Created once per view model and tied to it, so share results toast on this step's activity.
     */
    me.shaohui.shareutil.share.ShareListener shareListener = new ShareToastListener(this);

    /**
     * Callbacks for adding or deleting the image of a step.
     */
    public interface StepListener {
        void onUploadImage();
        void onDeleteImage();
    }
}
