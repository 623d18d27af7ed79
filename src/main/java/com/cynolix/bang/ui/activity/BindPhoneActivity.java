/*
 * Shows the bind-phone-number screen. It styles the toolbar like the other account screens and
 * builds a BindPhoneViewModel. That view model gets both the activity and the data binding, so it
 * can work on the binding directly as well as through the layout's viewModel variable.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.EditFormBinding2;
import com.cynolix.bang.viewmodel.BindPhoneViewModel;

/**
 * 绑定手机号码页面
 */

public class BindPhoneActivity extends BaseActivity<EditFormBinding2, BindPhoneViewModel> {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        binding.toolbar.setTopBar("绑定手机号");

    }

    @Override
    public void initParam() {
        // Adds nothing to the base parameter handling, because this screen reads no intent extras.
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public int initContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public BindPhoneViewModel initViewModel() {
        // This view model, unlike the others on these screens, also receives the binding object.
        return new BindPhoneViewModel(this,binding);
    }
}
