/*
 * Splash screen that binds the activity_splash layout to a GuideViewModel through the PagerBinding
 * type. initData adds nothing beyond the base class, so the screen's behaviour comes from the base
 * class, the layout and the view model.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.PagerBinding;
import com.cynolix.bang.viewmodel.GuideViewModel;

public class SplashActivity extends BaseActivity<PagerBinding,GuideViewModel> {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public GuideViewModel initViewModel() {
        return new GuideViewModel(this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_splash;
    }
}
