/*
 * Lists audit items through AuditListViewModel2 with the same LoadingLayout and callback wiring as
 * EffectManager1Fragment, but initData starts no refresh. Loading is triggered instead by onResume
 * calling loadAuditList, so the list is fetched again each time the fragment returns to the
 * foreground. Four uiState observables are each bound to a callback class, which either ends the
 * refresh or changes what the LoadingLayout shows. The retry listener restarts the refresh layout.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.RefreshListBinding;
import com.cynolix.bang.viewmodel.AuditListViewModel2;
import com.cynolix.bang.widget.LoadingLayout;

public class EffectManagerFragment extends BaseFragment<RefreshListBinding, AuditListViewModel2> {
    //fragment参数的键
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    //创建fragment的方法
    public static EffectManagerFragment newInstance(String param1, int param2) {
        EffectManagerFragment fragment = new EffectManagerFragment();
        Bundle args = new Bundle();
        // 保存fragment参数
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_effect_manager;
    }

    LoadingLayout vLoading;
    @Override
    public void initData() {
        super.initData();

        vLoading = LoadingLayout.wrap(binding.recyclerView);
        // 设置重试监听
        vLoading.setRetryListener(new EffectManagerRefreshClickListener(this));
    }

    @Override
    public AuditListViewModel2 initViewModel() {
        return new AuditListViewModel2(getContext(),binding, getArguments().getString(ARG_PARAM1), getArguments().getInt(ARG_PARAM2));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiState.finishRefreshing.addOnPropertyChangedCallback(new EffectManagerFinishRefreshCallback(this));
        viewModel.uiState.showData.addOnPropertyChangedCallback(new EffectManagerContentCallback(this));
        viewModel.uiState.hideData.addOnPropertyChangedCallback(new EffectManagerEmptyCallback(this));
        viewModel.uiState.finishLoadMore.addOnPropertyChangedCallback(new EffectManagerErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.refreshLayout.finishRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadAuditList();
    }
}
