/*
 * Opens a date picker on TaskReleaseViewModel's activity and passes the chosen time to
 * TimePickListener.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

import java.util.Calendar;

class ShowDatePickerAction implements BindingAction {
    final TaskReleaseViewModel viewModel;

    ShowDatePickerAction(TaskReleaseViewModel taskReleaseViewModel) {
        this.viewModel = taskReleaseViewModel;
    }

    @Override // com.cynolix.bang.binding.command.BindingAction
    public void call() {
        com.bigkoo.pickerview.builder.TimePickerBuilder pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this.viewModel.activity, new TimePickListener(this));
        // The range starts at the current moment and has no end, so earlier dates cannot be
        // picked.
        pvTime.setRangDate(Calendar.getInstance(), null);
        // The flags enable only the year, month and day columns; hour, minute and second are
        // hidden.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.build().show();
    }
}
