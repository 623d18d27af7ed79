/*
 * Runs step one of two in releasing a task. It reads cate_id, task_id and repeat from the
 * launching intent, styles the toolbar and makes the content field multi-line. Photos from the
 * camera or gallery are sent to TaskReleaseViewModel2.uploadImage. The back key opens a type-4
 * CustomAlertView whose clicks go to TaskRelease1AlertClickListener2, and the back arrow and more
 * button are wired to their own listener classes. initAlert and initAlertRule build their alert on
 * first use and reuse it, and they are package-private so classes in this package can call them.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.TaskRelease1Binding;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxPhotoTool;
import com.cynolix.bang.viewmodel.TaskReleaseViewModel2;
import com.cynolix.bang.widget.alert.CustomAlertView;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class TaskRelease1Activity extends BaseActivity<TaskRelease1Binding, TaskReleaseViewModel2> {

    /**
     * These public fields are filled by initParam, and each is 0 when the bundle lacks its key.
     */
    public int cate_id;
    public int task_id;
    public int repeat;
    /**
     * This is the request code for the Matisse gallery picker. Camera results are matched
     * separately against 5001 in onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 123;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_release1;
    }

    private CustomAlertView mAlertView;

    final void initAlert() {
        // The alert is built on the first call and reused afterwards, so repeated back presses
        // show the same dialog.
        if (mAlertView == null) {
            mAlertView = new CustomAlertView(this, 4, new TaskRelease1AlertClickListener2(this));
        }
        mAlertView.show();
    }

    private CustomAlertView mAlertViewRule;

    final void initAlertRule() {
        // This follows the same lazy pattern as initAlert, for a type-7 alert built without a
        // click listener.
        if (mAlertViewRule == null) {
            mAlertViewRule = new CustomAlertView(this, 7);
        }
        mAlertViewRule.show();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.setMoreTv("", R.mipmap.ic_release_tip);
        binding.toolbar.setTopBar("发布任务1/2");
        binding.toolbar.getBackTv().setOnClickListener(new TaskRelease1AlertClickListener(this));
        binding.toolbar.setMoreClickListener(new TaskRelease1RuleMoreClickListener(this));

        // Together these four calls make the field multi-line, anchored to the top, not
        // single-line and without horizontal scrolling, so long text wraps downward.
        binding.contentEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.contentEdit.setGravity(Gravity.TOP);
        binding.contentEdit.setSingleLine(false);
        binding.contentEdit.setHorizontallyScrolling(false);
        // Attaches touch listeners to the content field and to three other inputs.
        initHandleEditTextFocus();
    }

    private void initHandleEditTextFocus() {
        binding.contentEdit.setOnTouchListener(new TaskRelease1TouchListener(this));
        binding.etFourth.setOnTouchListener(new TaskRelease1TouchFocusFourth(this));
        binding.etFirst.setOnTouchListener(new TaskRelease1TouchFocusFirst(this));
        binding.etThird.setOnTouchListener(new TaskRelease1TouchFocusThird(this));
    }

    @Override
    public void initParam() {
        super.initParam();
        // The launching intent must carry a Bundle under "bundle". Otherwise getBundleExtra
        // returns null and the getInt calls below throw.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        cate_id = bundle.getInt("cate_id", 0);
        task_id = bundle.getInt("task_id", 0);
        repeat = bundle.getInt("repeat", 0);
    }

    //拍照或选图返回后上传图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a camera result the path comes from the URI held in RxPhotoTool.imageUriFromCamera,
        // not from data, so data may be null here.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            String outputImagePath = RxPhotoTool.getImageAbsolutePath(TaskRelease1Activity.this, RxPhotoTool.imageUriFromCamera);
            LogUtils.e(outputImagePath);
            viewModel.uploadImage(outputImagePath);
        }
        // For a gallery result only the first picked URI is resolved and uploaded, so picking
        // three images uploads index 0 alone.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<Uri> result = Matisse.obtainResult(data);
            String realPath = ImageUtils.getRealFilePath(this, result.get(0));
            LogUtils.e(realPath);
            viewModel.uploadImage(realPath);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; it only shows the
        // alert.
        initAlert();
    }

    @Override
    protected void onDestroy() {
        // The alert references are dropped before super.onDestroy runs.
        if (mAlertView != null) {
            mAlertView = null;
        }
        if (mAlertViewRule != null) {
            mAlertViewRule = null;
        }
        super.onDestroy();
    }

    @Override
    public TaskReleaseViewModel2 initViewModel() {
        return new TaskReleaseViewModel2(this);
    }
}
