/*
 * Activity that ties BaseActivity to the activity_withdraw layout, the viewModel binding variable
 * and a new WithdrawViewModel given this activity. It sets up the toolbar with a back icon, a
 * white title and a white more label whose taps go to WithdrawMoreClickListener.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.EditBaseBinding;
import com.cynolix.bang.viewmodel.WithdrawViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class WithdrawActivity extends BaseActivity<EditBaseBinding, WithdrawViewModel>{

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar toolbar=binding.toolbar;

        toolbar.setBackTvTv("", R.mipmap.ic_back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));

        // Unlike VerifyPhoneActivity, the more text stays visible here, labelled and colored
        // before the title is set.
        toolbar.setMoreTv("提现记录");
        toolbar.setMoreTvColor(Color.parseColor("#ffffff"));

        toolbar.setTopBar("用户余额提现");

        toolbar.setMoreClickListener(new WithdrawMoreClickListener(this));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WithdrawViewModel initViewModel() {
        return new WithdrawViewModel(this);
    }

}
