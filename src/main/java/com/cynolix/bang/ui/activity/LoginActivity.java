/*
 * Login screen whose form logic lives in LoginViewModel; the activity itself only sets the
 * toolbar's back icon.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.FormBinding;
import com.cynolix.bang.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity<FormBinding, LoginViewModel> {

    @Override
    @TargetApi(21)
    public void initData() {
        // A black back icon is used here, while the other screens in this package use a white one.
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_black);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginViewModel initViewModel() {
        return new LoginViewModel(this);
    }
}
