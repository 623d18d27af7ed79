/*
 * Shows a refreshable list of task types. initData styles the toolbar and wraps the recycler view
 * in a LoadingLayout whose retry goes to TaskTypeRefreshListener. It then starts refreshLayout
 * instead of calling a view-model load method itself. Results arrive through four state fields in
 * the view model, each observed by its own callback class. onPause ends any refresh still running.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.RefreshListBaseBinding;
import com.cynolix.bang.viewmodel.TaskTypeViewModel2;
import com.cynolix.bang.widget.LoadingLayout;

public class TaskTypeSelectActivity extends BaseActivity<RefreshListBaseBinding, TaskTypeViewModel2> {

    LoadingLayout vLoading;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_type_select;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        binding.toolbar.setTopBar("选择任务类型");

        // vLoading is set here, so it is null until initData runs.
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new TaskTypeRefreshListener(this));
        // startRefresh is the only load trigger in initData; no view-model method is called here.
        binding.refreshLayout.startRefresh();
    }

    //订阅一个回调
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Four view-model states drive the list: finishRefreshing, hasData, noData and
        // loadFailed.
        viewModel.states.finishRefreshing.addOnPropertyChangedCallback(new TaskTypeSelectRefreshCallback(this));
        viewModel.states.hasData.addOnPropertyChangedCallback(new TaskTypeSelectContentCallback(this));
        viewModel.states.noData.addOnPropertyChangedCallback(new TaskTypeSelectEmptyCallback(this));
        viewModel.states.loadFailed.addOnPropertyChangedCallback(new TaskTypeSelectErrorCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the refresh when the screen leaves the foreground, so a refresh still running is
        // stopped.
        binding.refreshLayout.finishRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public TaskTypeViewModel2 initViewModel() {
        return new TaskTypeViewModel2(this);
    }
}
