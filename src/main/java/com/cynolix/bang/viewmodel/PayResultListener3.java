/*
 * Payment listener for PayVipViewModel. b() and cancel() both close the owner's dialog and then
 * show different toasts, while a() does nothing here.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.ToastUtils;
import com.xgr.easypay.b.a_2;

class PayResultListener3 implements a_2 {
    final PayVipViewModel owner;

    PayResultListener3(PayVipViewModel owner) {
        this.owner = owner;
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
