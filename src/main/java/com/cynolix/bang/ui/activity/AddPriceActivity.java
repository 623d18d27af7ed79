/*
 * Hosts the add-quantity screen. It styles the toolbar with a white back icon and title and hides
 * the right-hand action. It reads the task id from the launching intent and gives the page an
 * AddPricePayViewModel, which the layout reaches through its viewModel variable.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ToolbarBinding;
import com.cynolix.bang.viewmodel.AddPricePayViewModel;

/**
 * 加数量
 */

public class AddPriceActivity extends BaseActivity<ToolbarBinding, AddPricePayViewModel> {

    /**
     * Task id from the launching intent; it stays 0 when the bundle has no task_id entry.
     */
    public int task_id;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        binding.toolbar.setTopBar("加数量");
    }

    @Override
    public void initParam() {
        super.initParam();
        // The id is read from the nested Bundle stored under "bundle", not from the top-level
        // extras, so callers must put task_id inside that bundle. A launch with no "bundle" extra
        // would fail here.
        task_id = getIntent().getBundleExtra("bundle").getInt("task_id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polls the Alipay result every 3 s while the screen is shown, as the other pay screens do.
        viewModel.startPolling();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_add_price;
    }

    @Override
    public AddPricePayViewModel initViewModel() {
        return new AddPricePayViewModel(this);
    }
}
