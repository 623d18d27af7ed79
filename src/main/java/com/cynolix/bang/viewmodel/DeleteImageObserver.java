/*
 * Receives the JSON reply of FeedbackViewModel.deleteImage and closes the progress dialog that
 * call opened. On errorCode 0 it calls the activity's deleteHander first and then dismisses the
 * dialog. A non-zero code shows the server's msg instead, and a stream error shows a generic
 * failure toast. An exception inside onNext is only printed and leaves the dialog open.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class DeleteImageObserver implements Observer<String> {
    final FeedbackViewModel owner;

    DeleteImageObserver(FeedbackViewModel feedbackViewModel) {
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
            owner.activity.deleteHander();
            owner.activity.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
