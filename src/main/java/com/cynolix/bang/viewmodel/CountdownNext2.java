/*
 * Updates the countdown text on TaskViewModel's binding on each tick of RxTimerUtil. It shows the
 * owner's countdown minus the elapsed tick count, and stops the shared timer once that difference
 * goes negative.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.DateUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxTimerUtil;

class CountdownNext2 implements RxTimerUtil.IRxNext {
    final TaskViewModel owner;

    CountdownNext2(TaskViewModel taskDetailViewModel) {
        this.owner = taskDetailViewModel;
    }

    @Override
    public void doNext(long number) {
        LogUtils.d("///////////////////////" + (owner.countdown - number));
        // Example: with countdown 5, tick 3 shows getDistanceTime(2), tick 5 shows
        // getDistanceTime(0), and tick 6 cancels the timer.
        if (owner.countdown - number > 0) {
            LogUtils.d("================" + DateUtils.getDistanceTime(owner.countdown - number));
            owner.binding.countdownText.setText(DateUtils.getDistanceTime(owner.countdown - number));
        } else if (owner.countdown - number == 0) {
            owner.binding.countdownText.setText(DateUtils.getDistanceTime(owner.countdown - number));
        } else {
            // RxTimerUtil.cancel is static, so it stops whichever timer that utility currently
            // runs.
            RxTimerUtil.cancel();
        }
    }

}
