/*
 * Report-launch screen that sets the toolbar title and back button and binds the shared
 * ToolbarViewModel as the view model. The body comes from the activity_launch_report layout.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ToolbarBinding3;
import com.cynolix.bang.viewmodel.ToolbarViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * 发起举报
 */
public class LaunchReportActivity extends BaseActivity<ToolbarBinding3, ToolbarViewModel> {

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        // The extra text button is hidden, which leaves only the back button and the title.
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("发起举报");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_launch_report;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ToolbarViewModel initViewModel() {
        return new ToolbarViewModel(this);
    }
}
