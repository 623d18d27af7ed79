/*
 * Handles a JSON string response for AddPricePayViewModel. Only an errorCode of 0 does anything:
 * it cancels the shared RxTimerUtil timer and then calls showPaySuccess on the owner. Any other
 * code is ignored, so the timer is not cancelled.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxTimerUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class CancelTimerObserver implements Observer<String> {

    final AddPricePayViewModel owner;

    CancelTimerObserver(AddPricePayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {

        try {
            // Exceptions from parsing or from a missing errorCode are printed, and neither step
            // below runs.
            LogUtils.d(s);
            JSONObject obj1 = new JSONObject(s);
            int code1 = obj1.getInt("errorCode");

            if (code1 == 0) {
                RxTimerUtil.cancel();
                this.owner.showPaySuccess();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
