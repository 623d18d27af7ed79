/*
 * Confirms a task identified by task_id from the launching intent. The hardware back button and
 * the toolbar back icon both open a confirmation alert instead of leaving. The toolbar's
 * right-hand icon goes to TaskConfirmMoreClickListener. Both alerts are created on first use and
 * reused, and onResume asks the view model to start polling each time the screen comes back,
 * including the first time.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.BaseProfileBinding;
import com.cynolix.bang.viewmodel.TaskConfirmViewModel;
import com.cynolix.bang.widget.MyToolbar;
import com.cynolix.bang.widget.alert.CustomAlertView;

/**
 * 确认任务
 */

public class TaskConfirmActivity extends BaseActivity<BaseProfileBinding,TaskConfirmViewModel> {

    /**
     * Read from the bundle; 0 when the extra is missing.
     */
    public int task_id;
    private CustomAlertView mAlertView;
    private CustomAlertView mAlertViewRule;


    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.setMoreTv("", R.mipmap.ic_release_tip);
        toolbar.setTopBar("确认任务");

        toolbar.getBackTv().setOnClickListener(new TaskConfirmBackListener(TaskConfirmActivity.this));
        toolbar.setMoreClickListener(new TaskConfirmMoreClickListener(TaskConfirmActivity.this));

    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getBundleExtra("bundle");
        task_id=bundle.getInt("task_id",0);
    }

    /**
     * Does not call super, so back never finishes the activity here; it only shows the alert.
     */
    @Override
    public void onBackPressed() {
        initAlert();
    }


    /**
     * 返回时弹出的确认框
     */
    final void initAlert(){
        if (mAlertView==null) {
            mAlertView = new CustomAlertView(this, 5, new TaskConfirmItemClickListener(TaskConfirmActivity.this));
        }
        mAlertView.show();
    }

    /**
     * 任务规则
     */
    final void initAlertRule(){
        if (mAlertViewRule==null) {
            mAlertViewRule = new CustomAlertView(this, 7);
        }
        mAlertViewRule.show();
    }



    @Override
    protected void onDestroy() {
        // Drops both alert references before the base teardown.
        if (mAlertView != null) {
            mAlertView = null;
        }
        if (mAlertViewRule != null) {
            mAlertViewRule = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.startPolling();
    }


    @Override
    public TaskConfirmViewModel initViewModel() {
        return new TaskConfirmViewModel(this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_confirm;
    }
}
