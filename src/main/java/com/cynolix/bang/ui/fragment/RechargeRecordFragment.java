/*
 * Paged record list backed by ReleaseMoneyLogViewModel, which takes one string argument and keeps
 * the current page in pageIndex. initData wraps the recycler view in a LoadingLayout whose retry
 * restarts the refresh, then starts the first load. The state observables drive
 * RechargeRecordRefreshStateCallback and three callbacks that switch between content, empty and
 * error views. Both that callback and onPause use pageIndex to decide whether to close the refresh
 * header or the load-more footer.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.RechargeRecordBinding;
import com.cynolix.bang.viewmodel.ReleaseMoneyLogViewModel;
import com.cynolix.bang.widget.LoadingLayout;

public class RechargeRecordFragment extends BaseFragment<RechargeRecordBinding, ReleaseMoneyLogViewModel> {

    //fragment参数的键
    private static final String ARG_PARAM1 = "param1";

    //创建fragment的方法
    public static RechargeRecordFragment newInstance(String param1) {
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        Bundle args = new Bundle();
        // 保存fragment参数
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_recharge_record;
    }

    LoadingLayout vLoading;
    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        // 设置重试监听
        vLoading.setRetryListener(new RechargeRecordRefreshListener(this));
        binding.refreshLayout.startRefresh();
    }

    @Override
    public ReleaseMoneyLogViewModel initViewModel() {
        return new ReleaseMoneyLogViewModel(getContext(), binding,getArguments().getString(ARG_PARAM1));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听ViewModel数据的改变
        // 完成刷新
        viewModel.state.loading.addOnPropertyChangedCallback(new RechargeRecordRefreshStateCallback(this));
        viewModel.state.hasData.addOnPropertyChangedCallback(new RechargeRecordShowContentCallback(this));
        viewModel.state.empty.addOnPropertyChangedCallback(new RechargeRecordShowEmptyCallback(this));
        viewModel.state.failed.addOnPropertyChangedCallback(new RechargeRecordShowErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pageIndex of 1 is the first page, loaded by a refresh. For example, a pageIndex of 2
        // means a load-more is open, so the footer is closed instead.
        if (viewModel.pageIndex == 1) { // 完成刷新
            binding.refreshLayout.finishRefreshing();
        } else { // 完成加载更多
            binding.refreshLayout.finishLoadmore();
        }
    }
}
