/*
 * Routes payment outcomes back to PayVipViewModel. a() calls onPaySuccess. b() and cancel() each
 * close the activity's dialog and show a failure toast or a cancel toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.ToastUtils;

class PayResultListener2 implements com.xgr.easypay.b.a_2 {
    final PayVipViewModel owner;

    PayResultListener2(PayVipViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.onPaySuccess();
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
