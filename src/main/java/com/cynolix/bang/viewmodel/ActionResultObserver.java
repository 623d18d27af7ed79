/*
 * Handles the JSON string response to a task action for TaskViewModel. It logs the text, parses it
 * with JSONObject and reads errorCode. A nonzero code shows the server's msg in a long toast, and
 * zero calls getTaskDetail2 on the owner. Any parse failure is printed and swallowed.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class ActionResultObserver implements Observer<String> {

    final TaskViewModel owner;

    ActionResultObserver(TaskViewModel owner) {
        this.owner = owner;
    }

    /**
     * The subscribe, error and complete callbacks do nothing, so a failed request leaves the
     * screen as it was.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {

        try {

            LogUtils.d(s);

            JSONObject obj1 = new JSONObject(s);
            int code1 = obj1.getInt("errorCode");

            if (code1 != 0) {
                ToastUtils.showLong(obj1.getString("msg"));
            } else {
                this.owner.getTaskDetail2();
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
