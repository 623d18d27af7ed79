/*
 * Turns a task manager list response into TaskItemViewModel2 rows for TaskListViewModel3. Each
 * successful response stores the parsed entity in listEntity, replaces items wholesale and sets
 * the refresh layout's load-more from isMoreData. UI state changes by flipping uiState booleans.
 * Server errors, exceptions and network errors each flip isLoading and isRefreshing.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskManagerListEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskManagerListObserver implements Observer<String> {
    final TaskListViewModel3 viewModel;

    TaskManagerListObserver(TaskListViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String data) {
        try {
            LogUtils.d(data);
            JSONObject res = new JSONObject(data);
            int errorCode = res.getInt("errorCode");
            if (errorCode != 0) {
                this.viewModel.uiState.isLoading.set(!this.viewModel.uiState.isLoading.get());
                this.viewModel.uiState.isRefreshing.set(!this.viewModel.uiState.isRefreshing.get());
                ToastUtils.showLong(res.getString("msg"));
                return;
            }
            Gson gson = new Gson();
            this.viewModel.listEntity = gson.fromJson(data, TaskManagerListEntity.class);
            // items is cleared on every success regardless of page, so the list shows only this
            // response.
            this.viewModel.items.clear();
            // isEmpty flips both for a null data array and for an empty one; a non-empty array
            // flips loadMoreDone instead.
            if (this.viewModel.listEntity.getData() == null) {
                this.viewModel.uiState.isEmpty.set(!this.viewModel.uiState.isEmpty.get());
            } else {
                for (int i = 0; i < this.viewModel.listEntity.getData().size(); i++) {
                    // Each row gets the view model and its index i; for example, the third entry
                    // gets index 2.
                    this.viewModel.items.add(new TaskItemViewModel2(this.viewModel.context, this.viewModel.listEntity.getData().get(i), this.viewModel, i));
                }
                if (this.viewModel.listEntity.getData().size() > 0) {
                    this.viewModel.uiState.loadMoreDone.set(!this.viewModel.uiState.loadMoreDone.get());
                } else {
                    this.viewModel.uiState.isEmpty.set(!this.viewModel.uiState.isEmpty.get());
                }
            }
            // A null isMoreData fails the "no" test and so enables load-more.
            if ("no".equals(this.viewModel.listEntity.getIsMoreData())) {
                this.viewModel.binding.refreshLayout.setEnableLoadmore(false);
                this.viewModel.binding.refreshLayout.setAutoLoadMore(false);
            } else {
                this.viewModel.binding.refreshLayout.setEnableLoadmore(true);
                this.viewModel.binding.refreshLayout.setAutoLoadMore(true);
            }
            this.viewModel.uiState.isLoading.set(!this.viewModel.uiState.isLoading.get());
        } catch (Exception e) {
            e.printStackTrace();
            // If the exception came before the isLoading flip above, this flip is the only one for
            // this response.
            this.viewModel.uiState.isLoading.set(!this.viewModel.uiState.isLoading.get());
            this.viewModel.uiState.isRefreshing.set(!this.viewModel.uiState.isRefreshing.get());
        }
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.uiState.isLoading.set(!this.viewModel.uiState.isLoading.get());
        this.viewModel.uiState.isRefreshing.set(!this.viewModel.uiState.isRefreshing.get());
    }

    @Override
    public void onComplete() {
    }
}
