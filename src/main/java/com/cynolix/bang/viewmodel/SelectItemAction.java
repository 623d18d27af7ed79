/*
 * Opens the TaskStepEditorViewModel's image watcher on its imageUris list, always starting at
 * index 0.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class SelectItemAction implements BindingAction {
    final TaskStepEditorViewModel viewModel;

    SelectItemAction(TaskStepEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.imageWatcher.show(viewModel.imageUris, 0);
    }
}
