/*
 * Bound action that opens AddPriceActivity for the item's task, passing the task id in a bundle,
 * but only when the task's status is 1, 8 or 9.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.AddPriceActivity;

class AddPriceAction implements BindingAction {
    final TaskItemViewModel2 viewModel;

    AddPriceAction(TaskItemViewModel2 taskItemViewModel2) {
        this.viewModel = taskItemViewModel2;
    }

    public void call() {
        int status = viewModel.taskData.getStatus();
        // Only these three status codes open the screen. Any other status makes the tap do
        // nothing.
        if (status == 1 || status == 8 || status == 9) {
            Bundle bundle = new Bundle();
            bundle.putInt("task_id", viewModel.taskData.getId());
            viewModel.startActivity(AddPriceActivity.class, bundle);
        }
    }
}
