/*
 * Home screen backed by HomeViewModel, which exposes a page counter and a homeItemModel with
 * banner start and pause controls. initData wraps the recycler view with a LoadingLayout, calls
 * the view model's initAdapter, then starts the first refresh. The flags observables drive
 * callbacks that end the refresh or switch between content, empty and error views. The banner is
 * paused in onPause and restarted in onResume, so it runs only while the fragment is in the
 * foreground.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.RefreshBaseBinding;
import com.cynolix.bang.viewmodel.HomeViewModel;
import com.cynolix.bang.widget.LoadingLayout;

public class HomeFragment extends BaseFragment<RefreshBaseBinding, HomeViewModel> {
    private static final String TAG = "HomeFragment";

    //创建fragment的方法
    public static HomeFragment newInstance(String param) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        // 保存fragment参数
        args.putString("arg_param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_home;
    }

    LoadingLayout vLoading;
    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        // 设置重试监听
        vLoading.setRetryListener(new HomeRefreshClickListener(this));
        viewModel.initAdapter();
        binding.refreshLayout.startRefresh();
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(getActivity(), binding);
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
        viewModel.flags.finishRefreshing.addOnPropertyChangedCallback(new HomeFinishCallback(this));
        viewModel.flags.dataLoaded.addOnPropertyChangedCallback(new HomeContentCallback(this));
        viewModel.flags.showEmpty.addOnPropertyChangedCallback(new HomeEmptyCallback(this));
        viewModel.flags.loadFailed.addOnPropertyChangedCallback(new HomeErrorCallback(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Page 1 means the pending request is a refresh and any higher page is a load-more. For
        // example, page 3 closes the load-more footer instead of the refresh header.
        if (viewModel.page == 1) { // 完成刷新
            binding.refreshLayout.finishRefreshing();
        } else { // 完成加载更多
            binding.refreshLayout.finishLoadmore();
        }
        viewModel.homeItemModel.pauseBanner();
    }


    @Override
    public void onResume() {
        super.onResume();
        viewModel.homeItemModel.startBanner();
    }

}
