/*
 * Each call forwards directly to VerifyPhoneViewModel.sendSmsCode; the class holds no state
 * besides its owner.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

//点击事件，发送短信
class VerifyCodeSendAction implements BindingAction {
    final VerifyPhoneViewModel owner;

    VerifyCodeSendAction(VerifyPhoneViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.sendSmsCode();
    }
}
