/*
 * Shows the settings screen bound to a SettingViewModel. initData only styles the toolbar with a
 * white back icon, a white title, the right-hand action hidden and the settings title, leaving the
 * screen's content to the layout and view model.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.SettingBinding;
import com.cynolix.bang.viewmodel.SettingViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class SettingActivity extends BaseActivity<SettingBinding,SettingViewModel> {

    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("设置");
    }


    @Override
    public SettingViewModel initViewModel() {
        return new SettingViewModel(this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_setting;
    }
}
