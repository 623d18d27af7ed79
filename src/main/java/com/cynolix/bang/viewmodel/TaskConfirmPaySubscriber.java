/*
 * Handles the unified-order reply for TaskConfirmViewModel by its errorCode. Code 0 parses a
 * ConfirmPayEntity and starts a payment chosen by the owner's selection flags. Code 2 closes the
 * dialog and goes straight to the success screen. Any other code closes the dialog and shows the
 * server msg, and stream errors close it with a fixed network toast.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskConfirmPaySubscriber implements Observer<String> {
    final TaskConfirmViewModel owner;

    TaskConfirmPaySubscriber(TaskConfirmViewModel owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            switch(json.getInt("errorCode")) {
                case 0:
                    ConfirmPayEntity entity = new Gson().fromJson(response, ConfirmPayEntity.class);
                    // A null entity or null data ends the call with no action.
                    if (entity != null && entity.getData() != null) {
                        if (this.owner.alipaySelected) {
                            this.owner.startWechatPay(entity.getData());
                        } else if (this.owner.wechatSelected) {
                            this.owner.startAlipay(entity.getData().getResult());
                            // orderId is stored only in this branch, taken from the same response
                            // data.
                            this.owner.orderId = entity.getData().getOrder_id();
                        } else {
                            // With neither alipay nor wechat selected, meaning balance only, no
                            // external payment starts and success is shown at once.
                            this.owner.navigateToPaySuccess();
                        }
                    }
                    break;
                case 2:
                    this.owner.activity.dismissDialog();
                    this.owner.navigateToPaySuccess();
                    break;
                default:
                    this.owner.activity.dismissDialog();
                    ToastUtils.showLong(json.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onError(Throwable e) {
        e.printStackTrace();
        this.owner.activity.dismissDialog();
        ToastUtils.showLong("网络错误，请稍后重试");
    }

    public void onComplete() {
    }
}
