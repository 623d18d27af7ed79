/*
 * Shows the blacklist screen. The activity only styles the toolbar, with a white back icon and
 * title and no right-hand action. It leaves the page content to the layout and a
 * BlacklistViewModel, which the layout reaches through its viewModel variable.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ToolbarBinding2;
import com.cynolix.bang.viewmodel.BlacklistViewModel;

/**
 * 黑名单页面
 */

public class BlacklistActivity extends BaseActivity<ToolbarBinding2, BlacklistViewModel> {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        binding.toolbar.setTopBar("黑名单");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_blacklist;
    }

    @Override
    public BlacklistViewModel initViewModel() {
        return new BlacklistViewModel(this);
    }
}
