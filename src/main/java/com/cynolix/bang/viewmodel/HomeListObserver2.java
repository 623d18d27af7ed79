/*
 * Handles one page of the home list for HomeViewModel. It appends each returned bean to
 * owner.items as a HomeItem2 and sets load-more on the refresh layout from the isMoreData field.
 * It then pushes the list to the adapter. Outcomes reach the view by flipping ObservableBoolean
 * flags, and the error paths report through a toast.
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

class HomeListObserver2 implements Observer<String> {
    final HomeViewModel owner;

    HomeListObserver2(HomeViewModel homeViewModel) {
        this.owner = homeViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }


    @Override
    public void onNext(String s) {
        // Parse failures land in the catch below and flip no flag, so the refresh indicator is
        // left as it was.
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode != 0) {
                // Each flag is inverted rather than set to true. ObservableBoolean notifies only
                // when its value changes, so inverting makes every response fire its listeners.
                owner.flags.finishRefreshing.set(!owner.flags.finishRefreshing.get());
                owner.flags.loadFailed.set(!owner.flags.loadFailed.get());
                ToastUtils.showLong(jsonObject.getString("msg"));
            } else {
                HomeListEntity homeListEntity = new Gson().fromJson(s, HomeListEntity.class);
                // A null data list disables both manual and automatic load-more. It still falls
                // through to refresh the adapter and flip finishRefreshing, but it does not flip
                // dataLoaded.
                if (homeListEntity.getData() == null) {
                    owner.binding.refreshLayout.setEnableLoadmore(false);
                    owner.binding.refreshLayout.setAutoLoadMore(false);
                } else {
                    // Items are appended to the shared list, so on a refresh the owner must clear
                    // owner.items before this observer runs, or the old rows stay.
                    if (homeListEntity.getData().size() > 0) {
                        for (int i = 0; i < homeListEntity.getData().size(); i++) {
                            MultiTypeEntity.HomeItem2 homeItem = new MultiTypeEntity.HomeItem2();
                            homeItem.setmBean(homeListEntity.getData().get(i));
                            owner.items.add(homeItem);
                        }
                    }
                    // Only the exact value "no" ends paging. It adds a NoMoreType footer row, and
                    // any other value, including null, keeps load-more on.
                    if ("no".equals(homeListEntity.getIsMoreData())) {
                        owner.items.add(new MultiTypeEntity.NoMoreType());
                        owner.binding.refreshLayout.setEnableLoadmore(false);
                        owner.binding.refreshLayout.setAutoLoadMore(false);
                    } else {
                        owner.binding.refreshLayout.setEnableLoadmore(true);
                        owner.binding.refreshLayout.setAutoLoadMore(true);
                    }
                    owner.flags.dataLoaded.set(!owner.flags.dataLoaded.get());
                }
                owner.adapter.setItems(owner.items);
                owner.adapter.notifyDataSetChanged();
                owner.flags.finishRefreshing.set(!owner.flags.finishRefreshing.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // A network or stream error flips the same two flags as an errorCode failure, but shows no
        // toast.
        owner.flags.finishRefreshing.set(!owner.flags.finishRefreshing.get());
        owner.flags.loadFailed.set(!owner.flags.loadFailed.get());
    }

    @Override
    public void onComplete() {

    }
}
