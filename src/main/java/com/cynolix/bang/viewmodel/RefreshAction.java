/*
 * Reloads the owner's task list whenever the bound command fires, without changing any paging
 * state.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction implements BindingAction {

    final TaskListViewModel3 owner;

    RefreshAction(TaskListViewModel3 owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.loadTaskList();
    }
}
