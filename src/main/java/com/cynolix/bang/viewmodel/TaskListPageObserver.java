/*
 * Turns a task-list reply into TaskItemViewModel rows for TaskListViewModel2. It updates the
 * uiState flags and the load-more settings of listener.refreshLayout. Page 1 replaces the list and
 * later pages append to it. Server error codes, parse failures and stream errors all flip the
 * loading and error flags.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskListEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskListPageObserver implements Observer<String> {
    final TaskListViewModel2 model;

    TaskListPageObserver(TaskListViewModel2 model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject object = new JSONObject(s);
            if (object.getInt("errorCode") != 0) {
                // The loading and error flags are inverted, not set, so their result depends on
                // their state before the reply.
                model.uiState.loading.set(!model.uiState.loading.get());
                model.uiState.error.set(!model.uiState.error.get());
                ToastUtils.showLong(object.getString("msg"));
            } else {
                TaskListEntity taskListEntity = new Gson().fromJson(s, TaskListEntity.class);
                if (model.page == 1) {
                    model.items.clear();
                }
                // Each task becomes a TaskItemViewModel that holds a reference back to the model.
                if (taskListEntity.getData() != null) {
                    for (int i = 0; i < taskListEntity.getData().size(); i++) {
                        model.items.add(new TaskItemViewModel(model.context, taskListEntity.getData().get(i), model));
                    }
                    // A non-empty page flips hasMore. An empty or null list flips empty instead.
                    if (taskListEntity.getData().size() > 0) {
                        model.uiState.hasMore.set(!model.uiState.hasMore.get());
                    } else {
                        model.uiState.empty.set(!model.uiState.empty.get());
                    }
                } else {
                    model.uiState.empty.set(!model.uiState.empty.get());
                }
                // Load-more stays enabled unless isMoreData is exactly "no".
                if ("no".equals(taskListEntity.getIsMoreData())) {
                    model.listener.refreshLayout.setEnableLoadmore(false);
                    model.listener.refreshLayout.setAutoLoadMore(false);
                } else {
                    model.listener.refreshLayout.setEnableLoadmore(true);
                    model.listener.refreshLayout.setAutoLoadMore(true);
                }
                model.uiState.loading.set(!model.uiState.loading.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Routing here means an exception partway through still flips loading and error once
            // each.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        model.uiState.loading.set(!model.uiState.loading.get());
        model.uiState.error.set(!model.uiState.error.get());
    }

    @Override
    public void onComplete() {

    }
}
