/*
 * Binding action behind clearCommand that calls onDeleteStep on the step's listener. It does
 * nothing while no listener is set.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class StepPreviewAction implements BindingAction {

    final TaskStepEditorViewModel owner;

    StepPreviewAction(TaskStepEditorViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (this.owner.listener != null) {
            this.owner.listener.onDeleteStep();
        }
    }
}
