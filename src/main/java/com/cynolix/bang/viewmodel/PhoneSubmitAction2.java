/*
 * Submit action for the phone-binding form: the trimmed text of the owner's nameInput field must
 * be non-empty and pass RegexUtils.isMobileSimple, each failure showing its own long toast; only
 * then is sendSmsCode called with that number.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.RegexUtils;
import com.cynolix.bang.utils.ToastUtils;

class PhoneSubmitAction2 implements BindingAction {
    final BindPhoneViewModel owner;

    PhoneSubmitAction2(BindPhoneViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        String phone = this.owner.binding.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("手机号码格式错误");
            return;
        }
        this.owner.sendSmsCode(phone);
    }
}
