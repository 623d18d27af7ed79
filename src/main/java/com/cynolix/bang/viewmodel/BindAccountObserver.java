/*
 * Handles the server reply to an account-binding request. A zero errorCode switches the bind label
 * to the bound text, which also stops BindAccountAction from starting another login. Any other
 * code shows the server message.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class BindAccountObserver implements Observer<String> {
    final MyInfoViewModel model;

    BindAccountObserver(MyInfoViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Parse or field-lookup failures are caught and only printed, so the label and the user see no
     * change.
     */
    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject object = new JSONObject(s);
            // A missing errorCode key throws here and falls into the catch.
            if (object.getInt("errorCode") != 0) {
                ToastUtils.showLong(object.getString("msg"));
            } else {
                // This must be the same string BindAccountAction checks.
                model.binding.wechatText.setText("已绑定");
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
