/*
 * Shows the bind-Alipay screen. The activity only styles the toolbar (white back icon and title,
 * hidden right-hand action) and supplies the layout and a BindAliCodeViewModel, which the layout
 * reaches through its viewModel variable.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.EditTextToolbarBinding;
import com.cynolix.bang.viewmodel.BindAliCodeViewModel;

/**
 * 绑定支付宝
 */

public class BindAliActivity extends BaseActivity<EditTextToolbarBinding, BindAliCodeViewModel> {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        binding.toolbar.setTopBar("绑定新支付宝");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_bind_ali;
    }

    @Override
    public BindAliCodeViewModel initViewModel() {
        // Only the activity is passed in; unlike the phone-binding screen, this view model is not
        // given the binding.
        return new BindAliCodeViewModel(this);
    }
}
