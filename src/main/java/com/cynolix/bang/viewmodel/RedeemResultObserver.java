/*
 * Handles the JSON reply of a TaskItemViewModel2 request and shows the server msg as a long toast.
 * On errorCode 0 it also posts refresh_money through the default Messenger. It then reloads the
 * task list through the owner's listener, in that order. Replies that fail to parse are printed,
 * and stream errors are ignored.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.bus.Messenger;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RedeemResultObserver implements Observer<String> {
    final TaskItemViewModel2 owner;

    RedeemResultObserver(TaskItemViewModel2 owner) {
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
                Messenger.getDefault().sendNoMsg("refresh_money");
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
