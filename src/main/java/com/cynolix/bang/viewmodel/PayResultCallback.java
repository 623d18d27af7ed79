/*
 * Payment result callback for AddPricePayViewModel. b() and cancel() both close the progress
 * dialog and show a long toast, one saying the payment failed and the other that it was cancelled.
 * a() is empty.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.ToastUtils;

class PayResultCallback implements com.xgr.easypay.b.a_2 {
    final AddPricePayViewModel owner;

    PayResultCallback(AddPricePayViewModel addPricePayViewModel) {
        this.owner = addPricePayViewModel;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        owner.activity.dismissDialog();
        ToastUtils.showLong("支付失败");
    }

    @Override
    public void cancel() {
        owner.activity.dismissDialog();
        ToastUtils.showLong("支付取消");
    }
}
