/*
 * Screen for buying refreshes and top placement. initData titles the toolbar "购买刷新" with a back
 * icon and hides its right-hand action; everything else comes from the view model through the
 * BR.viewModel binding.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.MinePageBaseBinding;
import com.cynolix.bang.viewmodel.PayRefreshViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class PayRefreshActivity extends BaseActivity<MinePageBaseBinding, PayRefreshViewModel> {
    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("购买刷新");
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.startPolling();
    }

    @Override
    public PayRefreshViewModel initViewModel() {
        return new PayRefreshViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_pay_refresh;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
