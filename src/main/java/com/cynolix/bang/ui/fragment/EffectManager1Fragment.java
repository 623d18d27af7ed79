/*
 * Shows a refreshable list driven by AuditListViewModel, which is built from a string and an int
 * passed in through newInstance. initData wraps the recycler view in a LoadingLayout whose retry
 * restarts the pull-to-refresh, then starts a refresh at once. The view model's loading, hasData,
 * empty and failed observables are each wired to a small callback class. Those callbacks either
 * end the refresh or switch the LoadingLayout between its content, empty and error views. onPause
 * ends any refresh still running so the indicator does not stay on screen.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.EffectManager1Binding;
import com.cynolix.bang.viewmodel.AuditListViewModel;
import com.cynolix.bang.widget.LoadingLayout;

public class EffectManager1Fragment extends BaseFragment<EffectManager1Binding, AuditListViewModel> {

    //fragment参数的键
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    //创建fragment的方法
    public static EffectManager1Fragment newInstance(String param1, int param2) {
        EffectManager1Fragment fragment = new EffectManager1Fragment();
        Bundle args = new Bundle();
        // 保存fragment参数
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_effect_manager1;
    }

    /**
     * Set in initData. The callback classes reach it through the fragment to switch the shown
     * view.
     */
    LoadingLayout vLoading;


    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        // 设置重试监听
        vLoading.setRetryListener(new EffectManager1RefreshClickListener(this));
        binding.refreshLayout.startRefresh();
    }

    @Override
    public AuditListViewModel initViewModel() {
        return new AuditListViewModel(getContext(), binding, getArguments().getString(ARG_PARAM1), getArguments().getInt(ARG_PARAM2));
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
        viewModel.states.loading.addOnPropertyChangedCallback(new EffectManager1FinishRefreshCallback(this));
        viewModel.states.hasData.addOnPropertyChangedCallback(new EffectManager1ContentCallback(this));
        viewModel.states.empty.addOnPropertyChangedCallback(new EffectManager1EmptyCallback(this));
        viewModel.states.failed.addOnPropertyChangedCallback(new EffectManager1ErrorCallback(this));

    }


    @Override
    public void onPause() {
        super.onPause();
        binding.refreshLayout.finishRefreshing();   //完成刷新
    }
}
