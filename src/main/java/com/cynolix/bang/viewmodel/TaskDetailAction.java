/*
 * Binding action that opens TaskDetailActivity for the item's task, passing its task_id in the
 * bundle. Unlike TaskDetailNavAction, it opens the page for any task status.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskDetailActivity;

class TaskDetailAction implements BindingAction {
    final TaskItemViewModel viewModel;

    TaskDetailAction(TaskItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("task_id", viewModel.task.getTask_id());
        viewModel.startActivity(TaskDetailActivity.class, bundle);
    }
}
