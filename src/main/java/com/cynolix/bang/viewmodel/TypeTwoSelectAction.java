package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class TypeTwoSelectAction implements BindingAction {
    final CheckNoViewModel viewModel;

    TypeTwoSelectAction(CheckNoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Same as the first-option action, except the second option gets the selected icon and
     * supplies reason.
     */
    @Override
    public void call() {
        this.viewModel.binding.ivOptionOne.setImageResource(2131492915);
        this.viewModel.binding.ivOptionTwo.setImageResource(2131492916);
        this.viewModel.binding.ivOptionThree.setImageResource(2131492915);
        this.viewModel.reason = this.viewModel.binding.tvOptionTwo.getText().toString();
    }
}
