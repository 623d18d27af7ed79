/*
 * Binding action tied to a TaskReleaseDetailViewModel; its call checks whether owner.taskDetail is
 * null and then returns.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoOpAction implements BindingAction {
    final TaskReleaseDetailViewModel owner;

    NoOpAction(TaskReleaseDetailViewModel taskReleaseDetailViewModel) {
        this.owner = taskReleaseDetailViewModel;
    }

    @Override
    public void call() {
        if (owner.taskDetail == null) return;
    }
}
