/*
 * Binding action whose call() does nothing, so a command built on it has no effect when run.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoopAction implements BindingAction {
    final TaskListViewModel3 viewModel;

    NoopAction(TaskListViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
    }
}
