/*
 * Send-code click action. It trims the phone from nameInput, then toasts and stops if the phone is
 * empty or fails RegexUtils.isMobileSimple. Otherwise it calls sendSmsCode with it; the code field
 * is not read here.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.RegexUtils;
import com.cynolix.bang.utils.ToastUtils;

class PhoneSubmitAction implements BindingAction {
    final LoginViewModel viewModel;

    PhoneSubmitAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        String phone = viewModel.binding.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("手机号码格式错误");
            return;
        }
        //发送验证码
        viewModel.sendSmsCode(phone);
    }
}
