/*
 * Routes a tap on a task item by its taskData status. Statuses 1, 8 and 9 show the owner's alert.
 * Status 10 opens TaskRelease1Activity as a repeat. Statuses 0, 2 and 4 to 7 open it as a plain
 * release.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskRelease1Activity;

class TaskStatusAction implements BindingAction {
    final TaskItemViewModel2 owner;

    TaskStatusAction(TaskItemViewModel2 owner) {
        this.owner = owner;
    }

    public void call() {
        // Status 3, and any value not listed, falls through to default and does nothing.
        switch(this.owner.taskData.getStatus()) {
            case 1:
            case 8:
            case 9:
                this.owner.showAlert();
                return;
            case 10:
                Bundle repeatBundle = new Bundle();
                repeatBundle.putInt("cate_id", this.owner.taskData.getCate_id());
                repeatBundle.putInt("task_id", this.owner.taskData.getId());
                // repeat is 1 only for status 10; status 5, for example, opens the same screen
                // with the same cate_id and task_id but repeat 0.
                repeatBundle.putInt("repeat", 1);
                this.owner.startActivity(TaskRelease1Activity.class, repeatBundle);
                return;
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                Bundle bundle = new Bundle();
                bundle.putInt("cate_id", this.owner.taskData.getCate_id());
                bundle.putInt("task_id", this.owner.taskData.getId());
                bundle.putInt("repeat", 0);
                this.owner.startActivity(TaskRelease1Activity.class, bundle);
                return;
            default:
        }
    }
}
