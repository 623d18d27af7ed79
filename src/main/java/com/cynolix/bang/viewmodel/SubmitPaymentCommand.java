/*
 * Checks the payment options chosen on PayVipViewModel, turns them into a payMethod code and then
 * calls createUnifiedOrder. It returns early, without ordering, if vipData is not loaded. It also
 * returns early, with a centered toast, if no allowed option is checked.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class SubmitPaymentCommand implements BindingAction {

    final PayVipViewModel owner;

    SubmitPaymentCommand(PayVipViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

        if (this.owner.vipData == null || this.owner.vipData.getData() == null) {
            return;
        }

        // Without wallet pay the balance flag is not counted, so only recharge or member can pass
        // the check.
        if (!this.owner.hasWalletPay) {
            if (!this.owner.showRechargeRow && !this.owner.showMemberRow) {
                ToastUtils.showToastCenterOnlyOne("请勾选支付方式");
                return;
            }
        } else {
            if (!this.owner.showBalanceRow && !this.owner.showRechargeRow && !this.owner.showMemberRow) {
                ToastUtils.showToastCenterOnlyOne("请勾选支付方式");
                return;
            }
        }

        // Codes are balance 1, recharge 2 and member 3, joined by commas. For example, balance
        // plus member gives "1,3". Combinations not listed here, such as recharge with member,
        // leave payMethod at its previous value.
        if (this.owner.showBalanceRow && !this.owner.showRechargeRow && !this.owner.showMemberRow) {
            this.owner.payMethod = "1";
        } else if (this.owner.showBalanceRow && this.owner.showRechargeRow && !this.owner.showMemberRow) {
            this.owner.payMethod = "1,2";
        } else if (this.owner.showBalanceRow && !this.owner.showRechargeRow && this.owner.showMemberRow) {
            this.owner.payMethod = "1,3";
        } else if (!this.owner.showBalanceRow && this.owner.showRechargeRow && !this.owner.showMemberRow) {
            this.owner.payMethod = "2";
        } else if (!this.owner.showBalanceRow && !this.owner.showRechargeRow && this.owner.showMemberRow) {
            this.owner.payMethod = "3";
        }

        this.owner.createUnifiedOrder();
    }
}
