/*
 * Recomputes the amount received and the fee on each edit of the withdraw amount field. It uses
 * the same rule as WithdrawAmountAction: amounts up to have_grati_money carry no fee, and only the
 * excess is charged at cash_out_fee_ratio.
 */
package com.cynolix.bang.viewmodel;

import android.databinding.adapters.TextViewBindingAdapter;

import com.cynolix.bang.utils.ConvertUtils;

class WithdrawTextWatcher implements TextViewBindingAdapter.OnTextChanged {
    final WithdrawViewModel owner;

    WithdrawTextWatcher(WithdrawViewModel withdrawViewModel) {
        this.owner = withdrawViewModel;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        double fee;
        // An empty field or a lone decimal point shows zero for both values.
        if (text == null || text.length() == 0 || ".".contentEquals(text)) {
            owner.binding.arrivalText.setText("实际到账:0.00\t\t手续费:0.00");
        } else if (Double.parseDouble(text.toString()) <= owner.withdrawData.getData().getHave_grati_money()) {
            // At or below have_grati_money the typed text is shown as received exactly as typed,
            // so "20.5" shows 20.5 with a 0.00 fee. This comparison needs withdrawData to be
            // loaded.
            owner.binding.arrivalText.setText("实际到账:" + text + "\t\t手续费:0.00");
        } else {
            // Typing 50 with have_grati_money 30 and ratio 0.02 gives a fee of (50 - 30) x 0.02 =
            // 0.4, so 49.6 is received.
            fee = (Double.parseDouble(text.toString()) - owner.withdrawData.getData().getHave_grati_money()) * owner.withdrawData.getData().getCash_out_fee_ratio();
            owner.binding.arrivalText.setText("实际到账:" + ConvertUtils.doubleToString(Double.parseDouble(text.toString()) - fee) + "\t\t手续费:" + ConvertUtils.doubleToString(fee));
        }
    }
}
