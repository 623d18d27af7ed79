/*
 * Lists messages of one kind, chosen by msg_type from the launching intent: 1 gives the
 * system-message title and 2 the administrator-notice title. initParam reads msg_type, and
 * initData sets the toolbar, wraps the RecyclerView in a LoadingLayout and starts the first
 * refresh. initViewObservable attaches callbacks that move that layout between states as
 * view-model flags change. onPause closes whichever refresh indicator is active, based on the view
 * model's page.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ToolbarRecyclerBinding;
import com.cynolix.bang.viewmodel.SystemMsgViewModel;
import com.cynolix.bang.widget.LoadingLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * type=1系统消息 type=2管理员通知
 */

public class SystemMsgActivity extends BaseActivity<ToolbarRecyclerBinding,SystemMsgViewModel> {

    /**
     * The values 1 and 2 select a title; any other value, including the default 0, leaves the
     * toolbar title unset.
     */
    public int msg_type;
    LoadingLayout vLoading;

    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        // Reads msg_type, so initParam must already have filled it.
        if (msg_type == 1)
            toolbar.setTopBar("系统消息");
        else if (msg_type == 2)
            toolbar.setTopBar("管理员通知");

        // vLoading must be set before any callback fires, since the callbacks call into it.
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new SystemMsgRefreshListener(SystemMsgActivity.this));

        // 第一次进来获取新数据
        binding.refreshLayout.startRefresh();
    }



    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getBundleExtra("bundle");
        msg_type=bundle.getInt("msg_type",0);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 加载
        viewModel.uiState.isLoading.addOnPropertyChangedCallback(new SystemMsgLoadStateCallback(SystemMsgActivity.this));
        // 加载
        viewModel.uiState.loadMoreDone.addOnPropertyChangedCallback(new SystemMsgContentCallback(SystemMsgActivity.this));
        // 加载为空
        viewModel.uiState.isEmpty.addOnPropertyChangedCallback(new SystemMsgEmptyCallback(SystemMsgActivity.this));
        // 加载失败
        viewModel.uiState.isRefreshing.addOnPropertyChangedCallback(new SystemMsgLoadErrorCallback(SystemMsgActivity.this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 means a refresh is pending, so the refresh indicator is closed; otherwise the
        // load-more footer is closed.
        if (viewModel.page == 1)
            binding.refreshLayout.finishRefreshing();
        else
            binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public SystemMsgViewModel initViewModel() {
        return new SystemMsgViewModel(this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_system_msg;
    }
}
