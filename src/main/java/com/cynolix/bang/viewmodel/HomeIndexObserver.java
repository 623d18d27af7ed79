/*
 * Handles the home index response as an RxJava observer: the JSON text is parsed for its
 * errorCode, and by that code the owning HomeViewModel is sent to login, filled with the parsed
 * home data, or has its refresh and load-more indicators stopped. All state lives on the owner;
 * this observer keeps none of its own.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.entity.HomeIndexEntity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class HomeIndexObserver implements Observer<String> {
    final HomeViewModel owner;

    HomeIndexObserver(HomeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String result) {
        try {
            LogUtils.d(result);
            JSONObject json = new JSONObject(result);
            // A missing or non-integer errorCode throws, and the catch below turns that into
            // onError.
            int errCode = json.getInt("errorCode");
            switch (errCode)
            {
                case 401:
                    // Each flag is inverted rather than set to a fixed value, so it changes on
                    // every call whatever its earlier value; the same pair of toggles ends every
                    // path that does not load data.
                    this.owner.flags.finishRefreshing.set(!this.owner.flags.finishRefreshing.get());
                    this.owner.flags.finishLoadMore.set(!this.owner.flags.finishLoadMore.get());
                    UserManager.clearUser();
                    this.owner.startActivity(LoginActivity.class);
                    break;
                case 0:
                    // Gson reads the whole response a second time, and homeData is replaced even
                    // when the result is null.
                    this.owner.homeData = new Gson().fromJson(result, HomeIndexEntity.class);
                    if (this.owner.homeData != null && this.owner.homeData.getData() != null) {
                        this.owner.showPopAd();
                        this.owner.showVersionDialog();
                        this.owner.buildHomeItems();
                        this.owner.loadHomeList();
                        break;
                    } else {
                        this.owner.flags.finishRefreshing.set(!this.owner.flags.finishRefreshing.get());
                        this.owner.flags.finishLoadMore.set(!this.owner.flags.finishLoadMore.get());
                        break;
                    }
                default:
                    this.owner.flags.finishRefreshing.set(!this.owner.flags.finishRefreshing.get());
                    this.owner.flags.finishLoadMore.set(!this.owner.flags.finishLoadMore.get());
                    ToastUtils.showLong(json.getString("msg"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures from parsing or from any of the owner calls above end here, so the
            // indicators are toggled as on a network error.
            onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.owner.flags.finishRefreshing.set(!this.owner.flags.finishRefreshing.get());
        this.owner.flags.finishLoadMore.set(!this.owner.flags.finishLoadMore.get());
    }

    @Override
    public void onComplete() {
    }
}
