/*
 * Handles the server reply to an order-confirmation request for RechargeViewModel. On success it
 * picks the payment path from the model's checked method flags, and on other codes it closes the
 * progress dialog. Parse errors are routed to onError, so they get the same dialog dismissal and
 * failure toast as a stream error.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class ConfirmPayObserver2 implements Observer<String> {
    final RechargeViewModel model;

    ConfirmPayObserver2(RechargeViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject object = new JSONObject(s);
            switch (object.getInt("errorCode")) {
                case 0:
                    ConfirmPayEntity confirmPayEntity = new Gson().fromJson(s, ConfirmPayEntity.class);
                    if (confirmPayEntity == null || confirmPayEntity.getData() == null) {
                        return;
                    }
                    // method1Checked is tested first, so it wins if both flags are set. The first
                    // branch passes the whole data object, while the second passes only its result
                    // field.
                    if (model.method1Checked) {
                        model.payWithWechat(confirmPayEntity.getData());
                    } else if (model.method2Checked) {
                        model.payWithAlipay(confirmPayEntity.getData().getResult());
                        // The order id is stored after the payment call is started.
                        model.orderId = confirmPayEntity.getData().getOrder_id();
                    } else {
                        // With neither method checked, the payment is treated as already
                        // successful.
                        model.onPaySuccess();
                    }
                    break;
                // Code 2 (already paid) opens the success page without showing the server message.
                case 2:
                    model.activity.dismissDialog();
                    model.onPaySuccess();
                    break;
                default:
                    model.activity.dismissDialog();
                    ToastUtils.showLong(object.getString("msg"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Calling onError here gives parse failures the same dialog dismissal and failure
            // toast as network errors.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        model.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
