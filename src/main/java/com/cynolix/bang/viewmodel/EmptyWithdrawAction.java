/*
 * A binding action for a withdraw record row whose call returns at once without touching the
 * owner.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class EmptyWithdrawAction implements BindingAction {
    final WithdrawRecordViewModel2 owner;

    EmptyWithdrawAction(WithdrawRecordViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

    }
}
