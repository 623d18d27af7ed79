/*
 * Checks the withdraw amount before calling WithdrawViewModel.submitWithdraw. An empty field or an
 * amount below 1 shows a centred toast instead of submitting.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class WithdrawSubmitAction implements BindingAction {
    final WithdrawViewModel owner;

    WithdrawSubmitAction(WithdrawViewModel withdrawViewModel) {
        this.owner = withdrawViewModel;
    }

    @Override
    public void call() {
        if (TextUtils.isEmpty(owner.binding.amountEdit.getText().toString())) {
            ToastUtils.showToastCenterOnlyOne("请输入提交金额");
        } else if (isBelowMinimum(owner.binding.amountEdit.getText().toString())) {
            ToastUtils.showToastCenterOnlyOne("提现最小金额1元");
        } else {
            owner.submitWithdraw();
        }
    }

    /**
     * Text that does not parse as a number, such as ".", counts as below the minimum, so it is
     * rejected without throwing. "0.99" is rejected and "1" passes.
     */
    private static boolean isBelowMinimum(String text) {
        try {
            return Double.parseDouble(text) < 1.0d;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
