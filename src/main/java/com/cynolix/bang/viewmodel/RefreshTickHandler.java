/*
 * Timer tick callback: while the view model's wechatSelected flag is true, each tick runs
 * checkAlipayOrder(). Once the flag is false, the next tick cancels the shared RxTimerUtil timer.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.RxTimerUtil;

class RefreshTickHandler implements RxTimerUtil.IRxNext {
    final PayRefreshViewModel viewModel;

    RefreshTickHandler(PayRefreshViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void doNext(long number) {
        if (this.viewModel.wechatSelected) {
            this.viewModel.checkAlipayOrder();
        } else {
            RxTimerUtil.cancel();
        }
    }
}
