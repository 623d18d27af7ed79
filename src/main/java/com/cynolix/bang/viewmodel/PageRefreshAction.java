/*
 * Opens the image viewer on the view model's imageUris list, passing 1 as the second argument to
 * show.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class PageRefreshAction implements BindingAction {
    final TaskStepViewModel viewModel;

    PageRefreshAction(TaskStepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.imageWatcher.show(viewModel.imageUris, 1);
    }
}
