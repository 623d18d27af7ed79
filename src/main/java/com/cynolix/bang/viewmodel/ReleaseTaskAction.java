/*
 * Opens TaskRelease1Activity for the category held by a TaskTypeViewModel and passes the category
 * id in a bundle.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskRelease1Activity;

class ReleaseTaskAction implements BindingAction
{
    final TaskTypeViewModel owner;

    ReleaseTaskAction(TaskTypeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        // taskType must be non-null here, or the id lookup throws.
        bundle.putInt("cate_id", owner.taskType.getId());
        // A task_id of 0 and a repeat of 0 go in the bundle alongside the category id.
        bundle.putInt("task_id", 0);
        bundle.putInt("repeat", 0);
        owner.startActivity(TaskRelease1Activity.class, bundle);
    }
}
