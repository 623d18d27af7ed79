/*
 * Shows one status tab of the task list, backed by a TaskListViewModel2 keyed by the string given
 * to newInstance. Each resume resets to page 1 and requests the list; each pause closes the
 * indicator matching the current page, and for the first status TaskFragment uses, pause and
 * destroy also cancel RxTimerUtil.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.TaskListListener;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.viewmodel.TaskListViewModel2;
import com.cynolix.bang.widget.LoadingLayout;

/**
 * 任务列表
 */
public class TaskTypeFragment extends BaseFragment<TaskListListener, TaskListViewModel2> {
    private static final String ARG_PARAM1 = "param1";
    LoadingLayout vLoading;

    public static TaskTypeFragment newInstance(String position) {
        TaskTypeFragment fragment = new TaskTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new TaskTypeRefreshListener(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //刷新
        viewModel.uiState.loading.addOnPropertyChangedCallback(new TaskTypeRefreshStateCallback(this));
        viewModel.uiState.hasMore.addOnPropertyChangedCallback(new TaskTypeShowContentCallback(this));
        viewModel.uiState.empty.addOnPropertyChangedCallback(new TaskTypeShowEmptyCallback(this));
        viewModel.uiState.error.addOnPropertyChangedCallback(new TaskTypeShowErrorCallback(this));
    }

    @Override
    public void onDestroy() {
        // equals is called on the argument, so it must be present; only the first status string
        // triggers the timer cancel.
        if (getArguments().getString(ARG_PARAM1).equals("待提交")) {
            RxTimerUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_task_type;
    }

    @Override
    public TaskListViewModel2 initViewModel() {
        return new TaskListViewModel2(getContext(), binding, getArguments().getString(ARG_PARAM1));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 means a refresh is open, so finishRefreshing; any other page, e.g. 2, means a
        // load-more, so finishLoadmore.
        if (viewModel.page == 1) {
            binding.refreshLayout.finishRefreshing();
        } else {
            binding.refreshLayout.finishLoadmore();
        }
        if (getArguments().getString(ARG_PARAM1).equals("待提交")) {
            RxTimerUtil.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page is reset before requestTaskList, so every return to the tab reloads from the start,
        // e.g. page 3 goes back to 1.
        viewModel.page = 1;
        viewModel.requestTaskList();
    }
}
