/*
 * Handles one page of the system message list response for SystemMsgViewModel. A zero errorCode is
 * parsed with Gson, its items are wrapped as SystemMsgItemViewModel and added to the shared
 * messages list, and the refresh layout's load-more follows isMoreData. Status reaches the UI by
 * flipping UiState booleans, so every result produces a change even when the same state repeats.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.SystemMsgEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SystemMsgObserver implements Observer<String> {
    final SystemMsgViewModel viewModel;

    SystemMsgObserver(SystemMsgViewModel viewModel) {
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
            // On a server-side failure, isLoading and isRefreshing are flipped so bound views
            // react, then the server's msg is shown.
            if (errorCode != 0) {
                this.viewModel.uiState.isLoading.set(!this.viewModel.uiState.isLoading.get());
                this.viewModel.uiState.isRefreshing.set(!this.viewModel.uiState.isRefreshing.get());
                ToastUtils.showLong(res.getString("msg"));
                return;
            }
            Gson gson = new Gson();
            SystemMsgEntity systemMsgEntity = gson.fromJson(data, SystemMsgEntity.class);
            // Page 1 replaces the list and later pages append; for example, page 2 adds its items
            // after page 1's.
            if (this.viewModel.page == 1) {
                this.viewModel.messages.clear();
            }
            // A null data array disables load-more and flips isEmpty. An empty but present array
            // instead keeps any items and takes the isMoreData branch.
            if (systemMsgEntity.getData() == null) {
                this.viewModel.binding.refreshLayout.setEnableLoadmore(false);
                this.viewModel.binding.refreshLayout.setAutoLoadMore(false);
                this.viewModel.uiState.isEmpty.set(!this.viewModel.uiState.isEmpty.get());
            } else {
                if (systemMsgEntity.getData().size() > 0) {
                    for (int i = 0; i < systemMsgEntity.getData().size(); i++) {
                        this.viewModel.messages.add(new SystemMsgItemViewModel(this.viewModel.context, systemMsgEntity.getData().get(i)));
                    }
                }
                // "no".equals also covers a null isMoreData, which counts as more data.
                if ("no".equals(systemMsgEntity.getIsMoreData())) {
                    this.viewModel.binding.refreshLayout.setEnableLoadmore(false);
                    this.viewModel.binding.refreshLayout.setAutoLoadMore(false);
                } else {
                    this.viewModel.binding.refreshLayout.setEnableLoadmore(true);
                    this.viewModel.binding.refreshLayout.setAutoLoadMore(true);
                }
                this.viewModel.uiState.loadMoreDone.set(!this.viewModel.uiState.loadMoreDone.get());
            }
            this.viewModel.uiState.isLoading.set(!this.viewModel.uiState.isLoading.get());
        } catch (Exception e) {
            e.printStackTrace();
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
