/*
 * Binding action that opens TaskDetailActivity with the item's task_id, but only for a fixed set
 * of task statuses.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskDetailActivity;

class TaskDetailNavAction implements BindingAction {
    final TaskItemViewModel viewModel;

    TaskDetailNavAction(TaskItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Only these task statuses open the detail page
        boolean openDetail;
        // For example, status 11 sets openDetail and opens the page, while status 3, or any value
        // not listed, hits default and the tap does nothing.
        switch (this.viewModel.task.getStatus()) {
            case 2:
            case 11:
            case 12:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 31:
            case 36:
                openDetail = true;
                break;
            default:
                openDetail = false;
                break;
        }
        if (openDetail) {
            Bundle bundle = new Bundle();
            bundle.putInt("task_id", this.viewModel.task.getTask_id());
            this.viewModel.startActivity(TaskDetailActivity.class, bundle);
        }
    }
}
