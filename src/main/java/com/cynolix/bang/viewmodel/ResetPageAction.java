/*
 * Sets the SystemMsgViewModel back to page 1 before loadMessages, so a refresh always fetches the
 * first page.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ResetPageAction implements BindingAction {

    final SystemMsgViewModel viewModel;

    ResetPageAction(SystemMsgViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.page = 1;
        viewModel.loadMessages();
    }
}
