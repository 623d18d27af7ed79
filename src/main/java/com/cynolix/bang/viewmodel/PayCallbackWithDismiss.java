/*
 * Payment callback for RechargeViewModel: a() hands over to onPaySuccess, while b() and cancel()
 * dismiss the activity's dialog here and show a long toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.ToastUtils;

class PayCallbackWithDismiss implements com.xgr.easypay.b.a_2 {

    final RechargeViewModel payViewModel;

    PayCallbackWithDismiss(RechargeViewModel payViewModel) {
        this.payViewModel = payViewModel;
    }

    //支付成功
    @Override
    public void a() {
        payViewModel.onPaySuccess();
    }

    //支付失败
    @Override
    public void b() {
        payViewModel.activity.dismissDialog();
        ToastUtils.showLong("支付失败");
    }

    //支付取消
    @Override
    public void cancel() {
        payViewModel.activity.dismissDialog();
        ToastUtils.showLong("支付取消");
    }
}
