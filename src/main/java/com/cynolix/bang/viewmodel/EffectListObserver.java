/*
 * Consumes the JSON string from the effect-list request, rebuilds AuditListViewModel2's items from
 * it, and signals the owner's uiState to show or hide data and to stop the refresh and load-more
 * animations. Each signal is sent by inverting an observable boolean, so the change carries the
 * meaning rather than the true or false value. An exception while parsing is only printed.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.EffectManagerListEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class EffectListObserver implements Observer<String> {
    final AuditListViewModel2 owner;

    EffectListObserver(AuditListViewModel2 auditListViewModel2) {
        this.owner = auditListViewModel2;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            // If errorCode is missing or not an integer, this throws into the catch, so no
            // animation signal is sent for that response.
            switch (jsonObject.getInt("errorCode")) {
                case 0://列表获取成功
                    EffectManagerListEntity entity = new Gson().fromJson(s, EffectManagerListEntity.class);
                    // Items are cleared only after Gson has mapped the body, so a body that Gson
                    // rejects leaves the old list in place.
                    owner.items.clear();
                    if (entity.getData() != null) {
                        for (int i = 0; i < entity.getData().size(); i++) {
                            owner.items.add(new AuditRecordViewModel(owner.context, entity.getData().get(i), owner));
                        }
                        // An empty data list and a null data field both end up on the hide path.
                        if (entity.getData().size() > 0) {
                            owner.uiState.showData.set(!owner.uiState.showData.get());//显示数据
                        } else {
                            owner.uiState.hideData.set(!owner.uiState.hideData.get());//隐藏数据
                        }
                    } else {
                        owner.uiState.hideData.set(!owner.uiState.hideData.get());//隐藏数据
                    }
                    // On success only the refresh animation is signalled; finishLoadMore is
                    // toggled only on the error code and onError paths.
                    owner.uiState.finishRefreshing.set(!owner.uiState.finishRefreshing.get());//关闭数据加载动画
                    break;
                default:
                    owner.uiState.finishRefreshing.set(!owner.uiState.finishRefreshing.get());//关闭数据加载动画
                    owner.uiState.finishLoadMore.set(!owner.uiState.finishLoadMore.get());//关闭上拉加载动画
                    ToastUtils.showLong(jsonObject.getString("msg"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.uiState.finishRefreshing.set(!owner.uiState.finishRefreshing.get());//停止数据刷新动画
        owner.uiState.finishLoadMore.set(!owner.uiState.finishLoadMore.get());//停止上拉加载动画
    }

    @Override
    public void onComplete() {
    }
}
