/*
 * Handles one page of the money-log response for WithdrawRecordViewModel. On errorCode 0 it parses
 * WithdrawRecordEntity, clears items for page 1, wraps each record in a WithdrawRecordViewModel2
 * and sets the refresh layout's load-more switches from isMoreData. The uiState flags are inverted
 * rather than set, so each change notifies the bound views. A nonzero code, a parse failure or a
 * stream error inverts loading and failed, and a nonzero code also shows the server msg.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.WithdrawRecordEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class WithdrawRecordObserver implements Observer<String> {

    final WithdrawRecordViewModel owner;

    WithdrawRecordObserver(WithdrawRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(String info) {
        try {

            LogUtils.d(info);
            JSONObject jsonobject = new JSONObject(info);
            int errorCode = jsonobject.getInt("errorCode");

            // 状态值取反,保证每次都会通知绑定的视图
            if (errorCode != 0) {
                owner.uiState.loading.set(!owner.uiState.loading.get());
                owner.uiState.failed.set(!owner.uiState.failed.get());
                ToastUtils.showLong(jsonobject.getString("msg"));
            } else {
                WithdrawRecordEntity withdrawRecordEntity = new Gson().fromJson(info, WithdrawRecordEntity.class);

                // Page 1 replaces the list and later pages append; for example, page 2 with 10
                // records grows 20 items to 30.
                if (owner.page == 1) {
                    owner.items.clear();
                }

                if (withdrawRecordEntity.getData() != null) {
                    for (int i = 0; i < withdrawRecordEntity.getData().size(); i++) {
                        owner.items.add(new WithdrawRecordViewModel2(owner.context, withdrawRecordEntity.getData().get(i)));
                    }
                    // A non-empty page inverts hasMore and an empty or missing list inverts empty,
                    // so views must react to the change rather than the value.
                    if (withdrawRecordEntity.getData().size() > 0) {
                        owner.uiState.hasMore.set(!owner.uiState.hasMore.get());
                    } else {
                        owner.uiState.empty.set(!owner.uiState.empty.get());

                    }
                } else {
                    owner.uiState.empty.set(!owner.uiState.empty.get());
                }

                // Only the exact string no turns load-more off; any other value, including null,
                // keeps it on.
                if ("no".equals(withdrawRecordEntity.getIsMoreData())) {
                    owner.binding.refreshLayout.setEnableLoadmore(false);
                    owner.binding.refreshLayout.setAutoLoadMore(false);
                } else {
                    owner.binding.refreshLayout.setEnableLoadmore(true);
                    owner.binding.refreshLayout.setAutoLoadMore(true);
                }
                // loading is inverted after the list and the other flags have changed, which marks
                // the end of this load for the bound views.
                owner.uiState.loading.set(!owner.uiState.loading.get());
            }


        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        owner.uiState.loading.set(!owner.uiState.loading.get());
        owner.uiState.failed.set(!owner.uiState.failed.get());
    }

    @Override
    public void onComplete() {

    }
}
