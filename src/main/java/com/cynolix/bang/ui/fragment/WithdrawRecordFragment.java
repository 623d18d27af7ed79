/*
 * Shows a record list whose WithdrawRecordViewModel gets the string passed to newInstance.
 * initData wraps the recycler view in a LoadingLayout and starts a refresh at once,
 * initViewObservable ties four uiState fields to callbacks, and onPause closes the indicator
 * matching the current page.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.RefreshRecyclerBinding;
import com.cynolix.bang.viewmodel.WithdrawRecordViewModel;
import com.cynolix.bang.widget.LoadingLayout;

/**
 * 提现列表
 */
public class WithdrawRecordFragment extends BaseFragment<RefreshRecyclerBinding, WithdrawRecordViewModel> {
    private static final String ARG_PARAM1 = "param1";
    LoadingLayout vLoading;

    public static WithdrawRecordFragment newInstance(String position) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        // vLoading is assigned before startRefresh, so WithdrawRecordErrorCallback, which calls
        // vLoading.showError, finds it set if the refresh fails.
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new WithdrawRecordRefreshListener(this));
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //刷新
        viewModel.uiState.loading.addOnPropertyChangedCallback(new WithdrawRecordRefreshStateCallback(this));
        viewModel.uiState.hasMore.addOnPropertyChangedCallback(new WithdrawRecordShowContentCallback(this));
        viewModel.uiState.empty.addOnPropertyChangedCallback(new WithdrawRecordShowEmptyCallback(this));
        viewModel.uiState.failed.addOnPropertyChangedCallback(new WithdrawRecordErrorCallback(this));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_withdraw_record;
    }

    @Override
    public WithdrawRecordViewModel initViewModel() {
        return new WithdrawRecordViewModel(getContext(), binding, getArguments().getString(ARG_PARAM1));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 ends a refresh; any other page, e.g. 2, ends a load-more.
        if (viewModel.page == 1) {
            binding.refreshLayout.finishRefreshing();
        } else {
            binding.refreshLayout.finishLoadmore();
        }
    }
}
