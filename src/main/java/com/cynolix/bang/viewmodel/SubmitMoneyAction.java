/*
 * Checks the amount field before calling submitInvest; an empty field shows a centered toast and
 * nothing is sent. Whitespace is not trimmed, so a single space passes the check.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class SubmitMoneyAction implements BindingAction {
    final InvestViewModel viewModel;

    SubmitMoneyAction(InvestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        if (TextUtils.isEmpty(this.viewModel.binding.editText.getText().toString())) {
            ToastUtils.showToastCenterOnlyOne("请输入转为发布金额的金额");
        } else {
            this.viewModel.submitInvest();
        }
    }
}
