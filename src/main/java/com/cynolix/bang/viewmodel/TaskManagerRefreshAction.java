/*
 * Binding action, registered for the refresh_money message, that calls requestUserIndex on the
 * owner to fetch the user index again.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class TaskManagerRefreshAction implements BindingAction {

    final TaskManagerViewModel owner;

    TaskManagerRefreshAction(TaskManagerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        this.owner.requestUserIndex();
    }
}
