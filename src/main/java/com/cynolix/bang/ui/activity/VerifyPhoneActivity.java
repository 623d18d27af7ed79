/*
 * Activity that ties BaseActivity to the activity_verify_phone layout, the viewModel binding
 * variable and a new VerifyPhoneViewModel given this activity. It reads account and name from the
 * launching intent. It also sets up the toolbar with a back icon, a white title and a hidden more
 * button.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.PasswordBinding;
import com.cynolix.bang.viewmodel.VerifyPhoneViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class VerifyPhoneActivity extends BaseActivity<PasswordBinding, VerifyPhoneViewModel> {

    public String account;
    public String name;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar toolbar=binding.toolbar;

        toolbar.setBackTvTv("", R.mipmap.ic_back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);

        toolbar.setTopBar("验证手机号");
    }

    @Override
    public void initParam() {
        super.initParam();
        // Expects a Bundle under "bundle" holding the "account" and "name" strings. Without that
        // Bundle, b is null and the getString calls throw.
        Bundle b = getIntent().getBundleExtra("bundle");
        account = b.getString("account");
        name = b.getString("name");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public VerifyPhoneViewModel initViewModel() {
        return new VerifyPhoneViewModel(this);
    }
}
