/*
 * Moves the SystemMsgViewModel forward one page and then reloads, so loadMessages reads the
 * increased page.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NextPageAction implements BindingAction {

    final SystemMsgViewModel viewModel;

    NextPageAction(SystemMsgViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.page++;
        viewModel.loadMessages();
    }
}
