/*
 * Handles the JSON reply to a TaskReportViewModel request whose success closes the screen.
 * errorCode 0 dismisses the dialog and then finishes the activity. Any other code keeps the screen
 * and shows the server's msg, and a network error shows a failure toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class FinishResultObserver implements Observer<String> {
    final TaskReportViewModel owner;

    FinishResultObserver(TaskReportViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String o) {
        try {
            LogUtils.d(o);
            JSONObject jsonObject = new JSONObject(o);
            if (jsonObject.getInt("errorCode") == 0) {
                // The dialog is closed first so that it is gone before the activity finishes.
                owner.activity.dismissDialog();
                owner.activity.finish();
            } else {
                owner.activity.dismissDialog();
                ToastUtils.showShort(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showShort("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
