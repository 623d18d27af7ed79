/*
 * Handles the send-code reply for LoginViewModel. A zero errorCode starts the
 * SendCodeCountDownTimer countdown on the binding's hintText, and a nonzero one shows the server
 * msg. Parse exceptions are only printed and onError does nothing, so a failed request shows
 * nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.SendCodeCountDownTimer;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SendCodeSubscriber implements Observer<String> {
    final LoginViewModel owner;

    SendCodeSubscriber(LoginViewModel owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("errorCode") != 0) {
                ToastUtils.showLong(json.getString("msg"));
            } else {
                // The countdown starts only after the server accepts the request, not when the
                // button is pressed.
                SendCodeCountDownTimer.getInstance().startCount(this.owner.context, this.owner.binding.hintText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
