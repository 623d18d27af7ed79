/*
 * Binding action that forwards each invocation to its PaySuccessViewModel's navigateAfterPayment
 * and keeps no state of its own.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class DelegateAction implements BindingAction {
    final PaySuccessViewModel owner;

    DelegateAction(PaySuccessViewModel paySuccessViewModel) {
        this.owner = paySuccessViewModel;
    }

    @Override
    public void call() {
        owner.navigateAfterPayment();
    }
}
