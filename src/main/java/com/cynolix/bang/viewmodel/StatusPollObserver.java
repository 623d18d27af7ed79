package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxTimerUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Handles the response to one order status poll.
 */
class StatusPollObserver implements Observer<String> {
    final RechargeViewModel viewModel;

    StatusPollObserver(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String o) {
        try {
            LogUtils.d(o);
            JSONObject json = new JSONObject(o);
            int errorCode = json.getInt("errorCode");
            // errorCode 0 means paid. The timer is cancelled before onPaySuccess() so no more ticks
            // trigger queries. Non-zero codes and errors are ignored, so the next tick polls
            // again.
            if (errorCode == 0) {
                RxTimerUtil.cancel();
                this.viewModel.onPaySuccess();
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
