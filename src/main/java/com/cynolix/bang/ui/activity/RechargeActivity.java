/*
 * Top-up screen for the publishing balance. initParam reads the current balance string from the
 * "bundle" extra, and initData shows it after a "¥" label. The toolbar's right-hand "充值记录"
 * (recharge history) action goes to RechargeMoreListener. The view model's polling is started
 * again on each resume.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.SearchEditBinding;
import com.cynolix.bang.viewmodel.RechargeViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class RechargeActivity extends BaseActivity<SearchEditBinding, RechargeViewModel> {
    /**
     * Kept as the string the caller sent and shown as is, with no number formatting. A missing key
     * gives null, which the concatenation prints as "null".
     */
    private String release_money;

    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.setMoreTv("充值记录");
        toolbar.setMoreTvColor(Color.parseColor("#ffffff"));
        toolbar.setTopBar("发布余额充值");
        toolbar.setMoreClickListener(new RechargeMoreListener(this));
        binding.searchText.setText("当前发布余额:¥" + release_money);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        release_money = bundle.getString("release_money");
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.startPolling();
    }

    @Override
    public RechargeViewModel initViewModel() {
        return new RechargeViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
