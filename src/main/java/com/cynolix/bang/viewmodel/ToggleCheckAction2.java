package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ToggleCheckAction2 implements BindingAction {
    final RechargeViewModel viewModel;

    ToggleCheckAction2(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Flips checked and sets checkIcon to match. Whichever way it flips, otherChecked is cleared,
     * so both are never left true by this action.
     */
    public void call() {
        if (this.viewModel.checked) {
            this.viewModel.binding.checkIcon.setImageResource(2131492915);
            this.viewModel.checked = false;
        } else {
            this.viewModel.binding.checkIcon.setImageResource(2131492916);
            this.viewModel.checked = true;
        }
        if (this.viewModel.otherChecked) {
            this.viewModel.binding.otherIcon.setImageResource(2131492915);
            this.viewModel.otherChecked = false;
        }
    }
}
