/*
 * Validates the phone-binding form before calling BindPhoneViewModel.bindPhone. Each failed check
 * shows a toast and stops.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.RegexUtils;
import com.cynolix.bang.utils.ToastUtils;

class LoginClickAction implements BindingAction {
    final BindPhoneViewModel owner;

    LoginClickAction(BindPhoneViewModel bindPhoneViewModel) {
        this.owner = bindPhoneViewModel;
    }

    @Override
    public void call() {
        // The phone number is read from nameInput and the SMS code from phoneInput, as the binding
        // names them.
        String phone = owner.binding.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        // Format is checked only after emptiness, so an empty field gets the "enter number"
        // prompt, not the format error.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("手机号码格式错误");
            return;
        }
        String smsCode = owner.binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showLong("请输入短信验证码");
            return;
        }
        owner.bindPhone(phone, smsCode);
    }
}
