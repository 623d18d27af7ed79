/*
 * Handles the JSON string returned by a task-list request for TaskListViewModel. It turns the
 * reply into list rows and updates the refresh layout and the view model's observable flags. A
 * nonzero errorCode or any parse failure flips loading and loadFailed. Otherwise rows are
 * appended, after clearing on page 1, load-more follows isMoreData, and the adapter is refreshed.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.HomeListEntity;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class HomeListObserver3 implements io.reactivex.Observer<String> {
    final TaskListViewModel viewModel;

    HomeListObserver3(TaskListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    public void onError(Throwable e) {
        // Both flags are flipped rather than set to a fixed value, so each call changes them
        // whatever they held before.
        this.viewModel.flags.loading.set(!this.viewModel.flags.loading.get());
        this.viewModel.flags.loadFailed.set(!this.viewModel.flags.loadFailed.get());
    }

    public void onComplete() {
    }

    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode != 0) {
                this.viewModel.flags.loading.set(!this.viewModel.flags.loading.get());
                this.viewModel.flags.loadFailed.set(!this.viewModel.flags.loadFailed.get());
                ToastUtils.showLong(jsonObject.getString("msg"));
                return;
            }
            // Parsed a second time, with Gson into HomeListEntity, only after errorCode is known
            // to be 0.
            HomeListEntity homeListEntity = new com.google.gson.Gson().fromJson(s, HomeListEntity.class);
            // Page 1 means a fresh load, so earlier rows are dropped; any later page appends to
            // the rows already there.
            if (this.viewModel.page == 1) {
                this.viewModel.items.clear();
            }

            if (homeListEntity.getData() == null) {
                this.viewModel.binding.refreshLayout.setEnableLoadmore(false);
                this.viewModel.binding.refreshLayout.setAutoLoadMore(false);
                this.viewModel.flags.noData.set(!this.viewModel.flags.noData.get());
            } else {
                // A data array that is present but empty adds one EmptyType row instead of task
                // rows.
                if (homeListEntity.getData().size() <= 0) {
                    this.viewModel.items.add(new MultiTypeEntity.EmptyType());
                } else {
                    for (int i = 0; i < homeListEntity.getData().size(); i++) {
                        MultiTypeEntity.HomeItem2 homeItem = new MultiTypeEntity.HomeItem2();
                        homeItem.setmBean(homeListEntity.getData().get(i));
                        this.viewModel.items.add(homeItem);
                    }
                }

                // Only the exact string "no" stops paging, adding a NoMoreType footer and
                // switching load-more off; any other value, including null, turns it on.
                if ("no".equals(homeListEntity.getIsMoreData())) {
                    this.viewModel.items.add(new MultiTypeEntity.NoMoreType());
                    this.viewModel.binding.refreshLayout.setEnableLoadmore(false);
                    this.viewModel.binding.refreshLayout.setAutoLoadMore(false);
                } else {
                    this.viewModel.binding.refreshLayout.setEnableLoadmore(true);
                    this.viewModel.binding.refreshLayout.setAutoLoadMore(true);
                }
                this.viewModel.flags.hasMore.set(!this.viewModel.flags.hasMore.get());
            }
            this.viewModel.adapter.setItems(this.viewModel.items);
            this.viewModel.adapter.notifyDataSetChanged();
            this.viewModel.flags.loading.set(!this.viewModel.flags.loading.get());
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from JSON or Gson parsing are printed and then routed to onError, which
            // flips loading and loadFailed.
            onError(e);
        }
    }
}
