/*
 * Reloads the home list from the start, resetting page to 1 before loadHomeIndex is called.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ReloadListAction implements BindingAction {
    final HomeViewModel viewModel;

    ReloadListAction(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.page = 1;
        viewModel.loadHomeIndex();
    }
}
