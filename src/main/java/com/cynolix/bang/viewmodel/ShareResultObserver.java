/*
 * Handles the JSON reply of a LoginViewModel request. errorCode 0 passes the raw string to
 * saveLoginAndFinish, and other codes show the server msg as a long toast. A stream error prints
 * the trace and shows a fixed login-failed toast. A reply that is not JSON, or lacks errorCode, is
 * printed and otherwise ignored.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ShareResultObserver implements Observer<String> {
    final LoginViewModel owner;

    ShareResultObserver(LoginViewModel owner) {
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
        e.printStackTrace();
        ToastUtils.showLong("登录失败");
    }

    @Override
    public void onComplete() {

    }
}
