/*
 * Shows one task's details, identified by task_id from the launching intent. initData shows a
 * loading dialog and asks the view model for the detail. initViewObservable ties the view model's
 * loading, done and failed flags to callbacks that update the screen. Photos from the camera or
 * the picker come back through onActivityResult and are uploaded via the view model. A timer run
 * through RxTimerUtil is cancelled on pause and on destroy, and onResume calls reloadIfPending on
 * the view model.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.TaskDetailBinding;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxPhotoTool;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.viewmodel.TaskViewModel;
import com.cynolix.bang.widget.LoadingLayout;
import com.cynolix.bang.widget.MyToolbar;
import com.cynolix.bang.widget.alert.CustomAlertView;
import com.cynolix.bang.widget.window.ShareBottomView;
import com.cynolix.bang.widget.window.SimplePopupWindow;

import java.util.List;

public class TaskDetailActivity extends BaseActivity<TaskDetailBinding,TaskViewModel> {

    /**
     * Request code for picker results; camera results use 5001 instead.
     */
    public static final int REQUEST_CODE_CHOOSE=123;
    public int task_id;
    LoadingLayout vLoading;
    private CustomAlertView mAlertView;
    ShareBottomView shareBoard;
    SimplePopupWindow popupWindowItem;


    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.setMoreTv("", R.mipmap.ic_more);
        toolbar.setTopBar("任务详情");

        toolbar.setMoreClickListener(new TaskDetailMoreClickListener(TaskDetailActivity.this));

        vLoading = LoadingLayout.wrap(binding.loadingContainer);
        // The error view's retry action goes to TaskDetailRetryClickListener.
        vLoading.setRetryListener(new TaskDetailRetryClickListener(TaskDetailActivity.this));

        // The dialog is shown before the request so it covers the wait.
        showDialog();   // loading框
        viewModel.getTaskDetail2(); // 获取详情
    }


    /**
     * Creates the alert with argument 6 on the first call and reuses it afterwards.
     */
    public void initAlert(){
        if (mAlertView==null)
            mAlertView = new CustomAlertView(TaskDetailActivity.this,6);
        mAlertView.show();
    }


    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getBundleExtra("bundle");
        task_id=bundle.getInt("task_id",0);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 属性监听
        viewModel.states.loading.addOnPropertyChangedCallback(new TaskDetailPropertyCallback(TaskDetailActivity.this));
        // 内容
        viewModel.states.done.addOnPropertyChangedCallback(new TaskDetailLoadingContentCallback(TaskDetailActivity.this));
        // 失败
        viewModel.states.failed.addOnPropertyChangedCallback(new TaskDetailLoadingErrorCallback(TaskDetailActivity.this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拍照返回
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            Uri originalUri = RxPhotoTool.imageUriFromCamera;
            String filePath = RxPhotoTool.getImageAbsolutePath(TaskDetailActivity.this, originalUri);
            LogUtils.e(filePath);
            viewModel.uploadImage(filePath);
        }
        // For picker results, only the first selected image is uploaded, after its Uri is resolved
        // to a file path.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data!= null){
            List<Uri> mSelected = com.zhihu.matisse.Matisse.obtainResult(data);
            String filePath = ImageUtils.getRealFilePath(this,mSelected.get(0));
            LogUtils.e(filePath);
            viewModel.uploadImage(filePath);
        }
    }


    @Override
    protected void onDestroy() {
        // The timer is stopped first. The popup is then dismissed if still showing, so no window
        // is left attached, and all references are dropped before the base teardown.
        RxTimerUtil.cancel();   // 停止任务
        if (popupWindowItem != null){
            if (popupWindowItem.isShowing()){
                popupWindowItem.dismiss();
            }
            popupWindowItem = null;
        }

        if (mAlertView != null)
            mAlertView = null;

        if (shareBoard != null)
            shareBoard = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer whenever the screen leaves the foreground.
        RxTimerUtil.cancel();   // 停止任务
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.reloadIfPending();
    }

    @Override
    public TaskViewModel initViewModel() {
        return new TaskViewModel(TaskDetailActivity.this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_detail;
    }
}
