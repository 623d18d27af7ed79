/*
 * Receives the date picked in a pickerview time picker and writes it onto the view model reached
 * through its ShowDatePickerAction host.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cynolix.bang.utils.DateUtils;

import java.util.Date;

class TimePickListener implements OnTimeSelectListener {
    final ShowDatePickerAction host;

    TimePickListener(ShowDatePickerAction host) {
        this.host = host;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        host.viewModel.binding.dateText.setText(DateUtils.date2Str(date, "yyyy年MM月dd日"));
        // The same Date is also stored in a dash-separated yyyy-MM-dd form, separate from the
        // displayed text.
        host.viewModel.closureDeadline = DateUtils.date2Str(date, "yyyy-MM-dd");
    }
}
