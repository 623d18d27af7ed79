/*
 * Handles the JSON reply of a TaskItemViewModel2 request. The server's msg is shown as a long
 * toast on both branches. Only errorCode 0 also makes the owner's listener reload the task list. A
 * reply without errorCode or msg throws inside the try and is only printed, and stream errors are
 * ignored.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ExchangeResultObserver implements Observer<String> {
    final TaskItemViewModel2 owner;

    ExchangeResultObserver(TaskItemViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("errorCode");
            if (code == 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
                owner.listener.loadTaskList();
            } else {
                ToastUtils.showLong(jsonObject.getString("msg"));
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
