package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

/**
 * Checks the input and maps the chosen method to payMethod: method 1 alone gives "2", method 2 alone
 * gives "3".
 */
class RechargeSubmitAction implements BindingAction {
    final RechargeViewModel model;

    RechargeSubmitAction(RechargeViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        if (TextUtils.isEmpty(model.binding.searchEdit.getText().toString())) {
            ToastUtils.showToastCenterOnlyOne("请输入充值金额");
            return;
        }
        // At least one method must be checked. If both are checked, payMethod keeps its previous
        // value.
        if (!model.method1Checked && !model.method2Checked) {
            ToastUtils.showToastCenterOnlyOne("请勾选支付方式");
            return;
        }
        if (model.method1Checked && !model.method2Checked) {
            model.payMethod = "2";
        } else if (!model.method1Checked && model.method2Checked) {
            model.payMethod = "3";
        }
        model.requestWechatOrder();
    }
}
