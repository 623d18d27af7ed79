package com.cynolix.bang.viewmodel;

import android.view.View;

import com.cynolix.bang.utils.DateUtils;
import com.cynolix.bang.utils.RxTimerUtil;

class CountdownNext implements RxTimerUtil.IRxNext {

    final TaskItemViewModel viewModel;

    CountdownNext(TaskItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void doNext(long number) {
        // The timer is shared and each new row restarts it, so every tick counts down all the
        // rows of the list that show a countdown, each from its own time left. It stops once no
        // row has time left.
        boolean running = false;
        for (TaskItemViewModel row : viewModel.listener.items) {
            if (row.countdownVisibility == View.VISIBLE && row.countdown >= 0) {
                row.countdownText.set(DateUtils.getDistanceTime(row.countdown--));
                running = true;
            }
        }
        if (!running) {
            RxTimerUtil.cancel();
        }
    }
}
