/*
 * Handles the response to a request for an SMS code. On success it starts the shared resend
 * countdown on the binding's subtitle view. Otherwise it shows the server's msg.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.SendCodeCountDownTimer;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SendCodeObserver2 implements Observer<String> {
    final BindPhoneViewModel owner;

    SendCodeObserver2(BindPhoneViewModel bindPhoneViewModel) {
        this.owner = bindPhoneViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }


    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            // A non-zero errorCode reads "msg". If that key is missing, getString throws and only
            // the stack trace is printed.
            if (errorCode != 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
            } else {
                //启动倒计时
                SendCodeCountDownTimer.getInstance().startCount(owner.context, owner.binding.subtitleView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
