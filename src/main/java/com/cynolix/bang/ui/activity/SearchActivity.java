/*
 * Runs a refreshable search list. initData wraps the list container in a LoadingLayout, has the
 * view model set up its RecyclerView and then starts the first refresh. initViewObservable ties
 * four view-model UI flags to callbacks that switch the loading layout's state. onPause reads the
 * view model's page to stop whichever indicator is active.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.SearchBinding;
import com.cynolix.bang.viewmodel.SearchViewModel;
import com.cynolix.bang.widget.LoadingLayout;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity<SearchBinding, SearchViewModel> {

    LoadingLayout vLoading;


    @TargetApi(21)
    @Override
    public void initData() {

        vLoading = LoadingLayout.wrap(binding.loadingContainer);
        // The error view's retry action goes to SearchRefreshClickListener.
        vLoading.setRetryListener(new SearchRefreshClickListener(SearchActivity.this));

        // The list must exist before startRefresh below triggers a load.
        viewModel.initRecyclerView();

        // 第一次进来获取新数据
        binding.refreshLayout.startRefresh();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 加载
        viewModel.uiState.finishRefreshing.addOnPropertyChangedCallback(new SearchLoadStateCallback(SearchActivity.this));
        // 加载
        viewModel.uiState.dataLoaded.addOnPropertyChangedCallback(new SearchContentCallback(SearchActivity.this));
        // 加载为空
        viewModel.uiState.empty.addOnPropertyChangedCallback(new SearchEmptyCallback(SearchActivity.this));
        // 加载失败
        viewModel.uiState.loadFailed.addOnPropertyChangedCallback(new SearchErrorCallback(SearchActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 means the pending request is a refresh, so the pull-to-refresh indicator is
        // closed. Any later page is a load-more, so the footer indicator is closed instead.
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
    public SearchViewModel initViewModel() {
        return new SearchViewModel(SearchActivity.this);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }
}
