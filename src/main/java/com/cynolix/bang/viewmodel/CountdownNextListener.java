/*
 * Handles timer ticks for AddPricePayViewModel: while confirmed is true, each tick calls
 * checkAlipayCallback, and once it is false the shared RxTimerUtil timer is cancelled.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.RxTimerUtil;

class CountdownNextListener implements RxTimerUtil.IRxNext {
    final AddPricePayViewModel owner;

    CountdownNextListener(AddPricePayViewModel addPricePayViewModel) {
        this.owner = addPricePayViewModel;
    }

    @Override
    public void doNext(long number) {
        if (owner.confirmed) {
            owner.checkAlipayCallback();
        } else {
            RxTimerUtil.cancel();
        }
    }
}
