/*
 * Observer for the verification-code request, where only onNext acts. It parses the string reply
 * and either starts the SendCodeCountDownTimer on the owner's secondaryText or shows the reply's
 * msg.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.SendCodeCountDownTimer;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Handles the send-code reply. errorCode 0 starts the resend countdown on secondaryText; any
 * other code shows the server's msg.
 */
class SendCodeObserver implements Observer<String> {
    final VerifyPhoneViewModel owner;

    SendCodeObserver(VerifyPhoneViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject object=new JSONObject(s);
            if(object.getInt("errorCode")==0){   //没有错
                SendCodeCountDownTimer.getInstance().startCount(owner.context,owner.binding.secondaryText);
            }else{
                ToastUtils.showLong(object.getString("msg"));
            }

        } catch (Exception e) {
            // Bad JSON, or a missing errorCode or msg, is only logged, and the user sees no
            // message.
            e.printStackTrace();
        }
    }

    /**
     * Stream errors are dropped here, so this observer gives no feedback when the request itself
     * fails.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
