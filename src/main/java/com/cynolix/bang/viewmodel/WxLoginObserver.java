/*
 * Handles a JSON reply for LoginViewModel. errorCode 0 hands the whole string to
 * saveLoginAndFinish, and any other code shows the server msg as a long toast. Stream errors are
 * dropped silently, and malformed replies are only printed.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

//微信登录后的回调
class WxLoginObserver implements Observer<String> {
    final LoginViewModel owner;

    WxLoginObserver(LoginViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("errorCode");
            if (code == 0) {
                owner.saveLoginAndFinish(s);
            } else {
                ToastUtils.showLong(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
