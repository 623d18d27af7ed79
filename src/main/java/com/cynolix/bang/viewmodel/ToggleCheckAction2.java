package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ToggleCheckAction2 implements BindingAction {
    final RechargeViewModel viewModel;

    ToggleCheckAction2(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Flips method1Checked and sets clearIcon to match. Whichever way it flips, method2Checked is cleared,
     * so both are never left true by this action.
     */
    public void call() {
        if (this.viewModel.method1Checked) {
            this.viewModel.binding.clearIcon.setImageResource(R.mipmap.ic_radio);
            this.viewModel.method1Checked = false;
        } else {
            this.viewModel.binding.clearIcon.setImageResource(R.mipmap.ic_radio_on);
            this.viewModel.method1Checked = true;
        }
        if (this.viewModel.method2Checked) {
            this.viewModel.binding.searchIcon.setImageResource(R.mipmap.ic_radio);
            this.viewModel.method2Checked = false;
        }
    }
}
