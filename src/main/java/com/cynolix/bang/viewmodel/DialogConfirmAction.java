/*
 * Binding action owned by TaskStepViewModel. Until stepListener is set, firing the command has no
 * effect.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

/**
 * Forwards the delete tap to the step listener.
 */
class DialogConfirmAction implements BindingAction {
    final TaskStepViewModel owner;

    DialogConfirmAction(TaskStepViewModel taskStepViewModel) {
        this.owner = taskStepViewModel;
    }

    @Override
    public void call() {
        if (owner.stepListener != null) {
            owner.stepListener.onDeleteImage();
        }
    }
}
