/*
 * Turns a search-list JSON reply into adapter rows for a SearchViewModel. On errorCode 0 the reply
 * is parsed with Gson into HomeListEntity, page 1 first clears the shared item list, and each
 * record is wrapped as a HomeItem2 row. Trailing empty or no-more rows and the refresh layout's
 * load-more switches are then set from the reply. The uiState flags are toggled rather than set to
 * true, so observers react to every flip. A failure reply, a parse exception and onError all flip
 * finishRefreshing and loadFailed.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.HomeListEntity;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class HomeListObserver implements Observer<String> {
    final SearchViewModel owner;

    HomeListObserver(SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(String value) {
        try {
            LogUtils.d(value);
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.getInt("errorCode") != 0) {
                owner.uiState.finishRefreshing.set(!owner.uiState.finishRefreshing.get());
                owner.uiState.loadFailed.set(!owner.uiState.loadFailed.get());
                ToastUtils.showLong(jsonObject.optString("msg"));
            } else {
                HomeListEntity entity = new Gson().fromJson(value, HomeListEntity.class);
                // Later pages append to the existing list; only page 1 starts over.
                if (owner.page == 1) {
                    owner.items.clear();
                }
                // Null data disables load-more and flips empty. dataLoaded is not flipped in this
                // case.
                if (entity.getData() == null) {
                    owner.binding.refreshLayout.setEnableLoadmore(false);
                    owner.binding.refreshLayout.setAutoLoadMore(false);
                    owner.uiState.empty.set(!owner.uiState.empty.get());
                } else {
                    if (entity.getData().size() > 0) {
                        for (int i = 0; i < entity.getData().size(); i++) {
                            MultiTypeEntity.HomeItem2 item = new MultiTypeEntity.HomeItem2();
                            item.setmBean(entity.getData().get(i));
                            owner.items.add(item);
                        }
                    } else {
                        // An empty data list still yields one EmptyType row, whereas null data
                        // adds no rows at all.
                        owner.items.add(new MultiTypeEntity.EmptyType());
                    }

                    // Only the exact string no ends paging; null or any other value keeps
                    // load-more on.
                    if ("no".equals(entity.getIsMoreData())) {
                        owner.items.add(new MultiTypeEntity.NoMoreType());
                        owner.binding.refreshLayout.setEnableLoadmore(false);
                        owner.binding.refreshLayout.setAutoLoadMore(false);
                    } else {
                        owner.binding.refreshLayout.setEnableLoadmore(true);
                        owner.binding.refreshLayout.setAutoLoadMore(true);
                    }
                    owner.uiState.dataLoaded.set(!owner.uiState.dataLoaded.get());
                }

                // Runs for both null and non-null data, so page 1 with null data shows a cleared
                // list.
                owner.adapter.setItems(owner.items);
                owner.adapter.notifyDataSetChanged();
                owner.uiState.finishRefreshing.set(!owner.uiState.finishRefreshing.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Routes parse or mapping failures to the same flag flips that a failed request gets.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.uiState.finishRefreshing.set(!owner.uiState.finishRefreshing.get());
        owner.uiState.loadFailed.set(!owner.uiState.loadFailed.get());
    }

    @Override
    public void onComplete() {

    }
}
