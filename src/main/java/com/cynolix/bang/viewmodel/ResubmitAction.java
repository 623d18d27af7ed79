/*
 * Bound action that calls requestReleaseSwitch(1) on the item view model only when the task's
 * status is 8. Any other status is ignored.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ResubmitAction implements BindingAction {
    final TaskItemViewModel2 viewModel;

    ResubmitAction(TaskItemViewModel2 taskItemViewModel2) {
        this.viewModel = taskItemViewModel2;
    }

    public void call() {
        int status = viewModel.taskData.getStatus();
        if (status == 8) {
            viewModel.requestReleaseSwitch(1);
        }
    }
}
