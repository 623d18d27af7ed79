/*
 * Copies the activity's user_money into the amount field unless it is exactly "0.00", then moves
 * the cursor to the end. For example, "12.50" fills the field with the caret after the final 0.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class SyncMoneyTextAction implements BindingAction {
    final InvestViewModel viewModel;

    SyncMoneyTextAction(InvestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        if (!"0.00".equals(this.viewModel.activity.user_money)) {
            this.viewModel.binding.editText.setText(this.viewModel.activity.user_money);
            this.viewModel.binding.editText.setSelection(this.viewModel.binding.editText.getText().length());
        }
    }
}
