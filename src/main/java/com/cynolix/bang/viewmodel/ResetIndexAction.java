/*
 * Restarts chat paging by setting page back to 1 before loadChatList, so the first page is
 * requested again.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ResetIndexAction implements BindingAction {
    final ChatViewModel viewModel;

    ResetIndexAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        this.viewModel.page = 1;
        this.viewModel.loadChatList();
    }
}
