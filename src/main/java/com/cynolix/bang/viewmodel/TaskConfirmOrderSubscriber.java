/*
 * Loads the order confirmation for TaskConfirmViewModel. A zero errorCode stores the parsed
 * ConfirmOrderEntity in the owner and, when it has data, shows the order detail and closes the
 * dialog. A nonzero code closes the dialog and shows the server msg. Stream errors close the
 * dialog with a fixed failure toast.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.ConfirmOrderEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskConfirmOrderSubscriber implements Observer<String> {
    final TaskConfirmViewModel owner;

    TaskConfirmOrderSubscriber(TaskConfirmViewModel owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("errorCode") != 0) {
                this.owner.activity.dismissDialog();
                ToastUtils.showLong(json.getString("msg"));
            } else {
                // orderEntity is the field TaskConfirmPayAction checks before paying, so payment
                // stays inert until this succeeds.
                this.owner.orderEntity = new Gson().fromJson(response, ConfirmOrderEntity.class);
                if (this.owner.orderEntity != null && this.owner.orderEntity.getData() != null) {
                    this.owner.showOrderDetail();
                    this.owner.activity.dismissDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onError(Throwable e) {
        e.printStackTrace();
        this.owner.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    public void onComplete() {
    }
}
