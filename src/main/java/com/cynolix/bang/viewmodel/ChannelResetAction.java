/*
 * Binding action that sets the owner's page counter back to 1, then calls loadUserMoneyLog to load
 * from the first page again.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ChannelResetAction implements BindingAction {

    final WithdrawRecordViewModel owner;

    ChannelResetAction(WithdrawRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        this.owner.page = 1;
        this.owner.loadUserMoneyLog();
    }
}
