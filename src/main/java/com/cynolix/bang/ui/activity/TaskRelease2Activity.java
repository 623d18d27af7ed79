/*
 * Runs step two of two in releasing a task. It reads task_id and repeat from the launching intent,
 * styles the toolbar and sends the more button to TaskRelease2MoreClickListener. initAlertRule
 * builds a type-7 CustomAlertView without a click listener on first use and reshows it afterwards.
 * The screen's data work is left to TaskReleaseViewModel, which is bound under BR.viewModel.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ActivityTaskRelease2Binding;
import com.cynolix.bang.viewmodel.TaskReleaseViewModel;
import com.cynolix.bang.widget.alert.CustomAlertView;

public class TaskRelease2Activity extends BaseActivity<ActivityTaskRelease2Binding, TaskReleaseViewModel> {

    /**
     * Both fields are filled by initParam and are 0 when a key is missing. This step does not read
     * cate_id.
     */
    public int task_id;
    public int repeat;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_release2;
    }

    private CustomAlertView mAlertViewRule;

    final void initAlertRule() {
        // The alert is created once and then reshown, so repeated taps reuse one dialog.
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
        binding.toolbar.setTopBar("发布任务2/2");
        binding.toolbar.setMoreClickListener(new TaskRelease2MoreClickListener(this));
    }

    @Override
    public void initParam() {
        super.initParam();
        // The launching intent must carry a Bundle under "bundle", or the getInt calls below run
        // on null.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        task_id = bundle.getInt("task_id", 0);
        repeat = bundle.getInt("repeat", 0);
    }

    @Override
    protected void onDestroy() {
        if (mAlertViewRule != null) {
            mAlertViewRule = null;
        }
        super.onDestroy();
    }

    @Override
    public TaskReleaseViewModel initViewModel() {
        return new TaskReleaseViewModel(this);
    }
}
