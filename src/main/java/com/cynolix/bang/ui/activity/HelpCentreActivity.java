/*
 * Help-centre screen that sets only a white title and back button on the toolbar; the content
 * comes from the activity_help_centre layout and HelpCentreViewModel.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ToolbarBindingBase;
import com.cynolix.bang.viewmodel.HelpCentreViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class HelpCentreActivity extends BaseActivity<ToolbarBindingBase, HelpCentreViewModel> {

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        // The toolbar's extra text button is hidden because this screen has no extra action.
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("帮助中心");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_help_centre;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HelpCentreViewModel initViewModel() {
        return new HelpCentreViewModel(this);
    }
}
