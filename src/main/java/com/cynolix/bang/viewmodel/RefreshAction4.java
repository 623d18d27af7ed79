/*
 * Forwards a click to the onDeleteImage method of the TaskStepEditorViewModel's listener, and does
 * nothing when no listener is registered.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction4 implements BindingAction {
    final TaskStepEditorViewModel viewModel;

    RefreshAction4(TaskStepEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.listener != null) {
            viewModel.listener.onDeleteImage();
        }
    }
}
