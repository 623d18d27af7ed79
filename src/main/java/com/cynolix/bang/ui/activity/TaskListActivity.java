/*
 * Shows a refreshable task list for one category, with the title and cate_id taken from the
 * launching intent. initData titles the toolbar, wraps the RecyclerView in a LoadingLayout with a
 * retry listener, has the view model build its adapter and then starts the first refresh.
 * initViewObservable ties four view-model flags to callbacks that switch the loading layout.
 * onPause closes the active refresh indicator.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ListRefreshLayoutBinding;
import com.cynolix.bang.viewmodel.TaskListViewModel;
import com.cynolix.bang.widget.LoadingLayout;
import com.cynolix.bang.widget.MyToolbar;

public class TaskListActivity extends BaseActivity<ListRefreshLayoutBinding,TaskListViewModel> {

    /**
     * Toolbar title taken from the bundle; null if the extra is missing.
     */
    private String title;
    /**
     * Category taken from the bundle; 0 when missing.
     */
    public int cate_id;
    LoadingLayout vLoading;

    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        // title must already be filled by initParam.
        toolbar.setTopBar(title);

        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new TaskListRefreshClickListener(TaskListActivity.this));

        // The adapter must exist before startRefresh triggers the first load.
        viewModel.initAdapter();
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getBundleExtra("bundle");
        title=bundle.getString("title");
        cate_id=bundle.getInt("cate_id",0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 刷新状态被改变
        viewModel.flags.loading.addOnPropertyChangedCallback(new TaskListRefreshStateCallback(TaskListActivity.this));
        // 加载
        viewModel.flags.hasMore.addOnPropertyChangedCallback(new TaskListLoadingContentCallback(TaskListActivity.this));
        // 加载为空
        viewModel.flags.noData.addOnPropertyChangedCallback(new TaskListLoadingEmptyCallback(TaskListActivity.this));
        // 加载失败
        viewModel.flags.loadFailed.addOnPropertyChangedCallback(new TaskListLoadingErrorCallback(TaskListActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 means a refresh is pending, so the refresh indicator closes; later pages close
        // the load-more footer instead.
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
    public TaskListViewModel initViewModel() {
        return new TaskListViewModel(TaskListActivity.this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_list;
    }
}
