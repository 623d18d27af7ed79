/*
 * Shows the task detail screen of the manager flow. initData only styles the toolbar: white back
 * icon, white title, the fixed title text and a hidden more button. Any content is left to the
 * layout and to TaskManagerDetailViewModel, which is bound under BR.viewModel.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ActivityTaskManagerDetailBinding;
import com.cynolix.bang.viewmodel.TaskManagerDetailViewModel;

public class TaskManagerDetailActivity extends BaseActivity<ActivityTaskManagerDetailBinding, TaskManagerDetailViewModel> {

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_manager_detail;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        // The more button is hidden with GONE instead of being given an icon, so this screen has
        // no toolbar action.
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        binding.toolbar.setTopBar("任务详情");
    }

    @Override
    public TaskManagerDetailViewModel initViewModel() {
        return new TaskManagerDetailViewModel(this);
    }
}
