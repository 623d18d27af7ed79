/*
 * Fills the withdraw amount field with the whole balance and shows the amount received and the
 * fee. Nothing happens unless withdrawData and its data are loaded and user_money is above 0.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ConvertUtils;

class WithdrawAmountAction implements BindingAction {
    final WithdrawViewModel owner;

    WithdrawAmountAction(WithdrawViewModel withdrawViewModel) {
        this.owner = withdrawViewModel;
    }

    @Override
    public void call() {
        if (owner.withdrawData != null && owner.withdrawData.getData() != null && owner.withdrawData.getData().getUser_money() > 0) {
            double fee;
            owner.binding.amountEdit.setText(ConvertUtils.integerToString(owner.withdrawData.getData().getUser_money()));
            // Moves the cursor to the end of the inserted text.
            owner.binding.amountEdit.setSelection(owner.binding.amountEdit.getText().length());
            // The part of the amount up to have_grati_money is fee-free, and only the excess is
            // charged at cash_out_fee_ratio. For example, user_money 100, have_grati_money 40 and
            // ratio 0.01 give a fee of (100 - 40) x 0.01 = 0.6, so 99.4 is received.
            if (owner.withdrawData.getData().getUser_money() <= owner.withdrawData.getData().getHave_grati_money()) {
                owner.binding.arrivalText.setText("实际到账:" + owner.withdrawData.getData().getUser_money() + "\t\t手续费:0.00");
                return;
            }
            fee = (owner.withdrawData.getData().getUser_money() - owner.withdrawData.getData().getHave_grati_money()) * owner.withdrawData.getData().getCash_out_fee_ratio();
            owner.binding.arrivalText.setText("实际到账:" + ConvertUtils.doubleToString(owner.withdrawData.getData().getUser_money() - fee) + "\t\t手续费:" + ConvertUtils.doubleToString(fee));
        }
    }
}
