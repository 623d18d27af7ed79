/*
 * Timer callback that writes the time left to the owner's countdown view, using the owner's
 * countdownSeconds and the tick count the timer passes in.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.DateUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxTimerUtil;

class CountdownCallback implements RxTimerUtil.IRxNext {
    final TaskReleaseDetailViewModel owner;

    CountdownCallback(TaskReleaseDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void doNext(long number) {
        LogUtils.d("///////////////////////"+(owner.countdownSeconds - number));
        // The time left is countdownSeconds minus number. With 10 and tick 7 it shows the text for
        // 3, and at tick 10 it shows the text for 0. From tick 11 on it cancels the timer.
        if(owner.countdownSeconds - number>0){
            LogUtils.d("================"+ DateUtils.getDistanceTime(owner.countdownSeconds - number));
            owner.binding.countdownView.setText(DateUtils.getDistanceTime(owner.countdownSeconds - number));
        }else if(owner.countdownSeconds - number==0){
            owner.binding.countdownView.setText(DateUtils.getDistanceTime(owner.countdownSeconds - number));
        }else {
            RxTimerUtil.cancel();
        }
    }
}
