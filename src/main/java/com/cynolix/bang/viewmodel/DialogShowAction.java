/*
 * Forwards a tap to the step view model's listener to start an image upload; with no listener set
 * the call does nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class DialogShowAction implements BindingAction {
    final TaskStepViewModel viewModel;

    DialogShowAction(TaskStepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.stepListener != null) {
            viewModel.stepListener.onUploadImage();
        }
    }
}
