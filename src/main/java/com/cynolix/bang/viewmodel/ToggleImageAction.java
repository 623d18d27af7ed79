/*
 * Flips the balance payment option of the PayVipViewModel, setting showBalanceRow and the balance
 * check icon to match, and ignores taps until vip data and its data part are loaded. Unlike the
 * recharge toggle, it leaves the other options untouched.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ToggleImageAction implements BindingAction {
    final PayVipViewModel viewModel;

    ToggleImageAction(PayVipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.vipData == null || viewModel.vipData.getData() == null) return;

        if (viewModel.showBalanceRow) {
            viewModel.binding.balanceCheckImage.setImageResource(R.drawable.icon_task_pay_off);
            viewModel.showBalanceRow = false;
        } else {
            viewModel.binding.balanceCheckImage.setImageResource(R.drawable.icon_task_pay_on);
            viewModel.showBalanceRow = true;
        }
    }
}
