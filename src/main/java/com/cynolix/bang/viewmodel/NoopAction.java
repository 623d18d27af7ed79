package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

/**
 * Empty action: a command bound to it accepts clicks with no effect.
 */
class NoopAction implements BindingAction {
    final TaskManagerListViewModel viewModel;

    NoopAction(TaskManagerListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
    }
}
