/*
 * On each timer tick, it calls checkAlipayOrder while the view model's wechatSelected flag is set;
 * once the flag is cleared, the next tick cancels the RxTimerUtil timer.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.RxTimerUtil;

class CountdownTickListener implements RxTimerUtil.IRxNext {
    final TaskConfirmViewModel viewModel;

    CountdownTickListener(TaskConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void doNext(long number) {
        if (viewModel.wechatSelected) {
            viewModel.checkAlipayOrder();
        } else {
            RxTimerUtil.cancel();
        }
    }
}
