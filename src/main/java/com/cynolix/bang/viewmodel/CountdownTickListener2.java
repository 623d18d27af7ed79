/*
 * Timer tick callback: while the owning PayVipViewModel's showMemberRow is true, each tick calls
 * checkAlipayCallback; once it is false, the tick cancels RxTimerUtil instead.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.RxTimerUtil;

class CountdownTickListener2 implements RxTimerUtil.IRxNext {
    final PayVipViewModel owner;
    CountdownTickListener2(PayVipViewModel owner) { this.owner=owner; }
    @Override
    public void doNext(long number) {
        if (owner.showMemberRow) {
            owner.checkAlipayCallback();
        } else {
            RxTimerUtil.cancel();
        }
    }}
