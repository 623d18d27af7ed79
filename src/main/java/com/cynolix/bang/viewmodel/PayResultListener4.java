/*
 * Forwards payment outcomes to AddPricePayViewModel.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.ToastUtils;

class PayResultListener4 implements com.xgr.easypay.b.a_2 {
    final AddPricePayViewModel viewModel;

    PayResultListener4(AddPricePayViewModel addPricePayViewModel) {
        this.viewModel = addPricePayViewModel;
    }

    /**
     * a() hands off to showPaySuccess.
     */
    @Override
    public void a() {
        this.viewModel.showPaySuccess();
    }

    /**
     * b() and cancel() do the same two things: they close the activity's progress dialog and show
     * a long toast.
     */
    @Override
    public void b() {
        this.viewModel.activity.dismissDialog();
        ToastUtils.showLong("");
    }

    @Override
    public void cancel() {
        this.viewModel.activity.dismissDialog();
        ToastUtils.showLong("");
    }
}
