/*
 * Handles the JSON reply of a PayVipViewModel order request, with three outcomes by errorCode.
 * Code 0 parses a ConfirmPayEntity, and code 2 is treated as paid. Any other code closes the
 * activity's dialog and shows the server msg. A stream error closes the dialog and shows a fixed
 * network-error toast.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

//创建VIP订单，回调
class PayOrderObserver implements Observer<String> {
    final PayVipViewModel owner;

    PayOrderObserver(PayVipViewModel owner) {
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
            // On code 0 the step depends on the ticked row: recharge starts the WeChat payment,
            // member the Alipay payment, and otherwise success is reported directly.
            if (code == 0) {
                ConfirmPayEntity orderInfoEntity = new Gson().fromJson(s, ConfirmPayEntity.class);
                // A code 0 reply with no data returns here without dismissing the dialog or
                // showing a toast.
                if (orderInfoEntity == null || orderInfoEntity.getData() == null) {
                    return;
                }
                // showRechargeRow is tested first, so when both flags are set only the first
                // helper runs and orderId keeps its old value.
                if (owner.showRechargeRow) {
                    PayVipViewModel.access$4600(owner, orderInfoEntity.getData());
                } else if (owner.showMemberRow){
                    PayVipViewModel.access$4700(owner, orderInfoEntity.getData().getResult());
                    // orderId is assigned only after the Alipay payment starts.
                    owner.orderId = orderInfoEntity.getData().getOrder_id();
                } else {
                    owner.onPaySuccess();
                }
            } else if (code == 2) {
                // Code 2 closes the dialog before calling onPaySuccess; on the code 0 fallback,
                // onPaySuccess is called without a dismiss here.
                owner.activity.dismissDialog();
                owner.onPaySuccess();
            } else {
                owner.activity.dismissDialog();
                ToastUtils.showLong(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showLong("网络错误，请稍后重试");
    }

    @Override
    public void onComplete() {

    }
}
