/*
 * initData styles the toolbar and sends its more button to ReleaseDetailMoreClickListener. It
 * wraps contentLayout in a LoadingLayout whose retry goes to ReleaseDetailSubmitListener, then
 * shows a dialog and calls loadTaskDetail. The outcome of the load comes back through view-model
 * flags that are observed in initViewObservable. Camera and gallery results go to saveStepImage.
 * onPause and onDestroy both cancel RxTimerUtil, and onDestroy also dismisses popupWindowItem if
 * it is still showing.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.TaskReleaseDetailBinding;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxPhotoTool;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.viewmodel.TaskReleaseDetailViewModel;
import com.cynolix.bang.widget.LoadingLayout;
import com.cynolix.bang.widget.window.SimplePopupWindow;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * Shows one released task, loads it when the screen opens, and keeps images picked from the
 * camera or gallery on the chosen step.
 */
public class TaskReleaseDetailActivity extends BaseActivity<TaskReleaseDetailBinding, TaskReleaseDetailViewModel> {

    /**
     * This request code matches the one in TaskRelease1Activity; camera results arrive under 5001
     * instead.
     */
    public static final int REQUEST_CODE_CHOOSE = 123;
    public int task_id;
    /**
     * This field is set in initData by wrapping contentLayout, so it stays null until initData
     * runs.
     */
    LoadingLayout vLoading;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_release_detail;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.setMoreTv("", R.mipmap.ic_more);
        binding.toolbar.setTopBar("任务详情");
        binding.toolbar.setMoreClickListener(new ReleaseDetailMoreClickListener(this));

        vLoading = LoadingLayout.wrap(binding.contentLayout);
        vLoading.setRetryListener(new ReleaseDetailSubmitListener(this));
        // showDialog comes before loadTaskDetail so the dialog is already up when the request
        // starts.
        showDialog();
        viewModel.loadTaskDetail();
    }

    /**
     * This field is package-private and never assigned in this class, so other classes in this
     * package may set it. onDestroy dismisses it if it is showing and then clears it.
     */
    SimplePopupWindow popupWindowItem;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // task_id defaults to 0 when the key is missing, but the bundle itself must be present.
        task_id = bundle.getInt("task_id", 0);
    }

    //订阅一个回调
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Three view-model flags drive the screen: finishRefreshing, showContent and loadFailed.
        viewModel.flags.finishRefreshing.addOnPropertyChangedCallback(new ReleaseDetailPropertyNoopCallback(this));
        viewModel.flags.showContent.addOnPropertyChangedCallback(new ReleaseDetailLoadedCallback(this));
        viewModel.flags.loadFailed.addOnPropertyChangedCallback(new ReleaseDetailErrorCallback(this));
    }

    //拍照或选图返回后保存图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a camera result the path comes from RxPhotoTool.imageUriFromCamera, not from data.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            String outputImagePath = RxPhotoTool.getImageAbsolutePath(TaskReleaseDetailActivity.this, RxPhotoTool.imageUriFromCamera);
            LogUtils.e(outputImagePath);
            viewModel.saveStepImage(outputImagePath);
        }
        // Gallery result: only the first picked URI is kept.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<Uri> result = Matisse.obtainResult(data);
            String realPath = ImageUtils.getRealFilePath(this, result.get(0));
            LogUtils.e(realPath);
            viewModel.saveStepImage(realPath);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled here and also in onPause, which covers both leaving the
        // foreground and teardown.
        RxTimerUtil.cancel();
        if (popupWindowItem != null) {
            if (popupWindowItem.isShowing()) {
                popupWindowItem.dismiss();
            }
            popupWindowItem = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxTimerUtil.cancel();
    }

    @Override
    public TaskReleaseDetailViewModel initViewModel() {
        return new TaskReleaseDetailViewModel(this);
    }
}
