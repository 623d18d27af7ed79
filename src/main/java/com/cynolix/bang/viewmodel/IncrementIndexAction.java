/*
 * Advances ChatViewModel's page by one before calling loadChatList, so the load sees the new page;
 * for example, page 2 becomes 3.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class IncrementIndexAction implements BindingAction {
    final ChatViewModel viewModel;

    IncrementIndexAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.page++;
        this.viewModel.loadChatList();
    }
}
