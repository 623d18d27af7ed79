/*
 * Shows a task list whose TaskListViewModel3 is built with the string given to newInstance.
 * initData wraps the recycler view in a LoadingLayout with a retry listener, initViewObservable
 * registers one callback per uiState field, and onPause ends any open refresh.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.TaskManagerBinding;
import com.cynolix.bang.viewmodel.TaskListViewModel3;
import com.cynolix.bang.widget.LoadingLayout;

/**
 * 任务列表
 */
public class TaskManagerFragment extends BaseFragment<TaskManagerBinding, TaskListViewModel3> {
    private static final String ARG_PARAM1 = "param1";
    LoadingLayout vLoading;

    public static TaskManagerFragment newInstance(String position) {
        TaskManagerFragment fragment = new TaskManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        // vLoading is package-private, so the helper classes in this package can reach the wrapper
        // through the fragment.
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new TaskManagerRefreshListener(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //刷新
        viewModel.uiState.isLoading.addOnPropertyChangedCallback(new TaskManagerFinishRefreshCallback(this));
        viewModel.uiState.loadMoreDone.addOnPropertyChangedCallback(new TaskManagerShowContentCallback(this));
        viewModel.uiState.isEmpty.addOnPropertyChangedCallback(new TaskManagerShowEmptyCallback(this));
        viewModel.uiState.isRefreshing.addOnPropertyChangedCallback(new TaskManagerShowErrorCallback(this));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_task_manager;
    }

    @Override
    public TaskListViewModel3 initViewModel() {
        // Reads the argument set by newInstance; an instance made without it has null arguments
        // and this call throws.
        return new TaskListViewModel3(getContext(), binding, getArguments().getString(ARG_PARAM1));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only finishRefreshing is called here; unlike the other list fragments, finishLoadmore is
        // never called on pause.
        binding.refreshLayout.finishRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
