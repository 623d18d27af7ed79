/*
 * Binds a task item's primary command. It opens TaskDetailActivity with the item's task id.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskDetailActivity;

class TaskPrimaryAction implements BindingAction {
    final TaskItemViewModel2 owner;

    TaskPrimaryAction(TaskItemViewModel2 owner) {
        this.owner = owner;
    }

    public void call() {
        Bundle bundle = new Bundle();
        // The id goes into the extras under "task_id".
        bundle.putInt("task_id", this.owner.taskData.getId());
        this.owner.startActivity(TaskDetailActivity.class, bundle);
    }
}
