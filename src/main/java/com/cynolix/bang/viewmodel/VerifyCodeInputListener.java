/*
 * Copies the completed code from a SecurityPasswordEditText into VerifyPhoneViewModel.smsCode,
 * which VerifyCodeSubmitAction later checks.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.SecurityPasswordEditText;

//输入完毕后的回调，记录输入的验证码
class VerifyCodeInputListener implements SecurityPasswordEditText.SecurityEditCompileListener {
    final VerifyPhoneViewModel owner;

    VerifyCodeInputListener(VerifyPhoneViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onNumCompleted(String text) {
        owner.smsCode = text;
    }
}
