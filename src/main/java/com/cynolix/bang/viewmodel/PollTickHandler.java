package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.RxTimerUtil;

class PollTickHandler implements RxTimerUtil.IRxNext {
    final RechargeViewModel viewModel;

    PollTickHandler(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * While method2Checked is true, each tick queries the order status; once it is false, the shared
     * timer is cancelled.
     */
    @Override
    public void doNext(long number) {
        if (this.viewModel.method2Checked) {
            this.viewModel.requestAlipayCallback();
        } else {
            RxTimerUtil.cancel();
        }
    }
}
