/*
 * Submit command for VerifyPhoneViewModel that calls bindAli only when smsCode holds exactly six
 * characters.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class VerifyCodeSubmitAction implements BindingAction {
    final VerifyPhoneViewModel owner;

    VerifyCodeSubmitAction(VerifyPhoneViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Null, empty, or any other length (for example 5 or 7 characters) shows the toast and
        // stops; the characters themselves are not checked.
        if (TextUtils.isEmpty(owner.smsCode) || owner.smsCode.length() != 6) {
            ToastUtils.showLong("请输入正确的短信验证码");
            return;
        }
        owner.bindAli();
    }
}
