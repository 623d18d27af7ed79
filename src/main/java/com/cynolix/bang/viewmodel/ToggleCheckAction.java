/*
 * Toggles the recharge payment option on the PayVipViewModel, swapping its check icon between on
 * and off and mirroring that in showRechargeRow, but only once vip data has loaded.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ToggleCheckAction implements BindingAction {
    final PayVipViewModel viewModel;

    ToggleCheckAction(PayVipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.vipData == null || viewModel.vipData.getData() == null) return;

        if (viewModel.showRechargeRow) {
            viewModel.binding.rechargeCheckImage.setImageResource(R.drawable.icon_task_pay_off);
            viewModel.showRechargeRow = false;
        } else {
            viewModel.binding.rechargeCheckImage.setImageResource(R.drawable.icon_task_pay_on);
            viewModel.showRechargeRow = true;
        }

        // In either direction, the toggle also unchecks the member option if it was on.
        if (viewModel.showMemberRow) {
            viewModel.binding.ivMemberCheck.setImageResource(R.drawable.icon_task_pay_off);
            viewModel.showMemberRow = false;
        }
    }
}
