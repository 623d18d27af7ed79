/*
 * Reacts to JSON string responses for a PayVipViewModel: a response with errorCode 0 cancels the
 * RxTimerUtil timer and reports payment success, while any other code, or a body that fails to
 * parse, is only logged or ignored.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxTimerUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class CountdownObserver implements Observer<String> {
    final PayVipViewModel viewModel;

    CountdownObserver(PayVipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(String value) {
        try {
            LogUtils.d(value);
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.getInt("errorCode") == 0) {
                // Cancelled before onPaySuccess, so the timer is stopped even if the success
                // handler throws.
                RxTimerUtil.cancel();

                viewModel.onPaySuccess();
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
