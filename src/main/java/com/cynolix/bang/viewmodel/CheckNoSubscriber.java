/*
 * Receives the audit submission result for CheckNoViewModel. Success dismisses the progress dialog
 * and closes the activity. A nonzero errorCode shows the server's msg and keeps the screen open.
 * Parse failures and stream errors both end in onError, which dismisses the dialog and shows a
 * fixed failure toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class CheckNoSubscriber implements Observer<String> {
    final CheckNoViewModel owner;

    CheckNoSubscriber(CheckNoViewModel owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("errorCode") != 0) {
                // The dialog is dismissed on both branches before the toast or the finish.
                this.owner.activity.dismissDialog();
                ToastUtils.showShort(json.getString("msg"));
            } else {
                this.owner.activity.dismissDialog();
                this.owner.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

    }

    public void onError(Throwable e) {
        e.printStackTrace();
        this.owner.activity.dismissDialog();
        ToastUtils.showShort("请求失败");
    }

    public void onComplete() {
    }
}
