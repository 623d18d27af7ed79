/*
 * Shows the VIP centre list. initData styles the toolbar and wraps listView in a LoadingLayout
 * whose retry goes to VipCentreClickListener. It then calls loadPrivilege directly, without
 * starting a refresh layout. The result is reported through three uiState fields, loading, done
 * and failed, each observed by its own callback class registered in initViewObservable.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.BannerListBinding2;
import com.cynolix.bang.viewmodel.VipCentreViewModel;
import com.cynolix.bang.widget.LoadingLayout;

public class VIPCentreActivity extends BaseActivity<BannerListBinding2, VipCentreViewModel> {

    LoadingLayout vLoading;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_vip_centre;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        binding.toolbar.setTopBar("会员中心");

        // vLoading is set here and is null before initData runs.
        vLoading = LoadingLayout.wrap(binding.listView);
        vLoading.setRetryListener(new VipCentreClickListener(this));

        // The load starts only after the wrapper and its retry listener are in place.
        viewModel.loadPrivilege();
    }

    //订阅一个回调
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiState.loading.addOnPropertyChangedCallback(new VipCentreNoopCallback(this));
        viewModel.uiState.done.addOnPropertyChangedCallback(new VipCentreContentCallback(this));
        viewModel.uiState.failed.addOnPropertyChangedCallback(new VipCentreErrorCallback(this));
    }

    @Override
    public VipCentreViewModel initViewModel() {
        return new VipCentreViewModel(this);
    }
}
