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
        com.bigkoo.pickerview.b.b_2 pvTime = new com.bigkoo.pickerview.b.b_2(this.viewModel.activity, new TimePickListener(this));
        pvTime.a(Calendar.getInstance(), null);
        pvTime.a(new boolean[]{true, true, true, false, false, false});
        pvTime.a().j();
    }
}
