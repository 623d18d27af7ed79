/*
 * Payment callback for TaskConfirmViewModel: a() calls navigateToPaySuccess, while b() and
 * cancel() each close the view model's dialog and show a long toast, with the payment-failed and
 * payment-cancelled messages respectively.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.ToastUtils;
import com.xgr.easypay.b.a_2;

class PayResultListener implements a_2 {
    final TaskConfirmViewModel viewModel;

    PayResultListener(TaskConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a() {
        viewModel.navigateToPaySuccess();
    }

    @Override
    public void b() {
        viewModel.activity.dismissDialog();
        ToastUtils.showLong("支付失败");
    }

    @Override
    public void cancel() {
        viewModel.activity.dismissDialog();
        ToastUtils.showLong("支付取消");
    }
}
