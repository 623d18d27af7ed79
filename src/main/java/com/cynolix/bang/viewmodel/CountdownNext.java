package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.DateUtils;
import com.cynolix.bang.utils.RxTimerUtil;

class CountdownNext implements RxTimerUtil.IRxNext {

    final TaskItemViewModel viewModel;

    CountdownNext(TaskItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void doNext(long number) {
        if (viewModel.countdown - number > 0) {
            viewModel.countdownText.set(DateUtils.getDistanceTime(viewModel.countdown - number));
        } else if (viewModel.countdown - number == 0) {
            viewModel.countdownText.set(DateUtils.getDistanceTime(viewModel.countdown - number));
        } else {
            RxTimerUtil.cancel();
        }
    }
}
