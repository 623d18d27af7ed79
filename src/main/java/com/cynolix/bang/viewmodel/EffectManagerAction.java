/*
 * Opens EffectManagerActivity for the owner's task, passing its id and image_zip, but only when
 * the task status is 1, 8, 9 or 10. For any other status, call does nothing.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.EffectManagerActivity;

class EffectManagerAction implements BindingAction {
    final TaskItemViewModel2 owner;

    EffectManagerAction(TaskItemViewModel2 taskItemViewModel2) {
        this.owner = taskItemViewModel2;
    }

    @Override
    public void call() {
        // The four statuses share one branch through case fall-through.
        switch (owner.taskData.getStatus()) {
            case 1:
            case 8:
            case 9:
            case 10:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("task_id", owner.taskData.getId());
                bundle2.putString("image_zip", owner.taskData.getImage_zip());
                owner.startActivity(EffectManagerActivity.class, bundle2);
                break;
        }
    }
}
