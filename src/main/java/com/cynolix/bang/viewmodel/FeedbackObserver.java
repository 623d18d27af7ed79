/*
 * Receives the JSON reply of FeedbackViewModel.submitFeedback. On errorCode 0 it closes the
 * progress dialog and finishes the feedback activity. Any other code closes the dialog and shows
 * the server's msg, leaving the screen open. A stream error closes the dialog with a generic
 * failure toast. A JSON exception is only printed and leaves the dialog showing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class FeedbackObserver implements Observer<String> {
    final FeedbackViewModel owner;

    FeedbackObserver(FeedbackViewModel feedbackViewModel) {
        this.owner = feedbackViewModel;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showShort("请求失败");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String t) {
        try {
            LogUtils.d(t);
            JSONObject jSONObject = new JSONObject(t);
            if (jSONObject.getInt("errorCode") != 0) {
                owner.activity.dismissDialog();
                ToastUtils.showShort(jSONObject.getString("msg"));
                return;
            }
            owner.activity.dismissDialog();
            owner.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
