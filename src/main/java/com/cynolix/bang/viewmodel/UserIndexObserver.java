/*
 * Applies the user index reply to UserIndexViewModel. On errorCode 0 it parses the body into
 * userIndex and binds it. On 401 it clears the stored user and opens the login screen, and on any
 * other code it shows the server's message. Every outcome, errors included, flips the owner's
 * finishRefreshing flag plus either loadSucceeded or loadFailed.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.entity.UserIndexEntity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class UserIndexObserver implements Observer<String> {
    final UserIndexViewModel owner;

    UserIndexObserver(UserIndexViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String o) {
        try {
            LogUtils.d(o);
            JSONObject jsonObject = new JSONObject(o);
            int code = jsonObject.getInt("errorCode");
            switch (code) {
                case 0:
                    owner.userIndex = new Gson().fromJson(o, UserIndexEntity.class);
                    owner.bindUserInfo();
                    // The flags are flipped rather than set to true, so every reply changes their
                    // value even when the previous reply had the same outcome.
                    owner.flags.finishRefreshing.set(!owner.flags.finishRefreshing.get());
                    owner.flags.loadSucceeded.set(!owner.flags.loadSucceeded.get());
                    break;
                // A 401 flips the failure flags before the stored user is cleared and the login
                // screen is opened.
                case 401:
                    owner.flags.finishRefreshing.set(!owner.flags.finishRefreshing.get());
                    owner.flags.loadFailed.set(!owner.flags.loadFailed.get());
                    UserManager.clearUser();
                    owner.startActivity(LoginActivity.class);
                    break;
                default:
                    owner.flags.finishRefreshing.set(!owner.flags.finishRefreshing.get());
                    owner.flags.loadFailed.set(!owner.flags.loadFailed.get());
                    ToastUtils.showLong(jsonObject.getString("msg"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.flags.finishRefreshing.set(!owner.flags.finishRefreshing.get());
        owner.flags.loadFailed.set(!owner.flags.loadFailed.get());
    }

    @Override
    public void onComplete() {

    }
}
