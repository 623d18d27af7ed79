/*
 * Command on TaskReleaseDetailViewModel that returns when taskDetail is null. Otherwise it
 * compares obtain_status with 1, and neither branch changes any state.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class TaskStatusCheckAction implements BindingAction {
    final TaskReleaseDetailViewModel owner;

    TaskStatusCheckAction(TaskReleaseDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Past this guard, getData() is dereferenced without a check, so it must be non-null
        // whenever taskDetail is set.
        if (owner.taskDetail == null) {
            return;
        }
        if (owner.taskDetail.getData().getObtain_status() == 1) {

        } else {

        }
    }
}
