/*
 * Command whose every call asks ChatViewModel2 to run requestChatInfo again; it keeps no state of
 * its own.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction3 implements BindingAction {
    final ChatViewModel2 owner;

    RefreshAction3(ChatViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.requestChatInfo();
    }
}
