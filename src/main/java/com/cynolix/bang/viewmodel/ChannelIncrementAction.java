/*
 * Binding action that raises the owner's page counter by one, then calls loadUserMoneyLog, so the
 * counter changes before the load starts.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ChannelIncrementAction implements BindingAction {

    final WithdrawRecordViewModel owner;

    ChannelIncrementAction(WithdrawRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        this.owner.page++;
        this.owner.loadUserMoneyLog();
    }
}
