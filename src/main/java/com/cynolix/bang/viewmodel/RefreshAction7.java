/*
 * Refresh command that reloads chat info through ChatInfoViewModel.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction7 implements BindingAction {
    final ChatInfoViewModel owner;

    RefreshAction7(ChatInfoViewModel chatInfoViewModel) {
        this.owner = chatInfoViewModel;
    }

    @Override
    public void call() {
        owner.loadChatInfo();
    }
}
