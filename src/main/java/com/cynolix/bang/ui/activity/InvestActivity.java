/*
 * Transfer screen from user balance to publishing balance. initParam reads both balances as
 * strings from the intent's "bundle" extra, and initData shows them in two labels under the
 * toolbar, so initParam must run first.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.SettingsBaseBinding;
import com.cynolix.bang.viewmodel.InvestViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class InvestActivity extends BaseActivity<SettingsBaseBinding, InvestViewModel> {

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Values stay strings and are shown unformatted. A missing key leaves the field null, and
        // the label then reads "¥null" through string concatenation.
        this.user_money = bundle.getString("user_money");
        this.release_money = bundle.getString("release_money");
    }

    public String user_money;
    public String release_money;

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("用户余额转发布余额");
        // The layout's deleteText and cancelText views are reused to show the user balance and the
        // publishing balance.
        binding.deleteText.setText("当前用户余额:¥" + user_money);
        binding.cancelText.setText("当前发布余额:¥" + release_money);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_invest;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public InvestViewModel initViewModel() {
        return new InvestViewModel(this);
    }
}
