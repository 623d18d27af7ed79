/*
 * Opens WithdrawActivity through UserIndexViewModel's startActivity, with no checks and no extras.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.WithdrawActivity;

class OpenWithdrawAction implements BindingAction {

    final UserIndexViewModel owner;

    OpenWithdrawAction(UserIndexViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

        owner.startActivity(WithdrawActivity.class);

    }
}
