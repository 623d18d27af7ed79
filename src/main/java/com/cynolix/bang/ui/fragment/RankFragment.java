/*
 * Ranking list backed by RankListViewModel. initData wraps the recycler view in a LoadingLayout
 * with a retry that restarts the refresh layout, then starts the first refresh. The tabState
 * observables each drive a callback that ends the refresh or switches between content, empty and
 * error views. onPause closes the refresh indicator. Unlike the record fragments, it checks no
 * page number and only calls finishRefreshing.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.RankBinding;
import com.cynolix.bang.viewmodel.RankListViewModel;
import com.cynolix.bang.widget.LoadingLayout;

public class RankFragment extends BaseFragment<RankBinding, RankListViewModel> {

    public static RankFragment newInstance(String param) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        // 保存fragment参数
        args.putString("arg_param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_rank;
    }

    /**
     * Created in initData and shared with the Rank callback classes, which call its show methods.
     */
    LoadingLayout vLoading;
    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        // 设置重试监听
        vLoading.setRetryListener(new RankRefreshClickListener(this));
        binding.refreshLayout.startRefresh();
    }

    @Override
    public RankListViewModel initViewModel() {
        return new RankListViewModel(getActivity(), binding);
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
        viewModel.tabState.finishRefresh.addOnPropertyChangedCallback(new RankFinishRefreshCallback(this));
        viewModel.tabState.hasData.addOnPropertyChangedCallback(new RankContentCallback(this));
        viewModel.tabState.noData.addOnPropertyChangedCallback(new RankEmptyCallback(this));
        viewModel.tabState.loadFailed.addOnPropertyChangedCallback(new RankErrorCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.refreshLayout.finishRefreshing();
    }
}
