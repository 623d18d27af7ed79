package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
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
        this.viewModel.binding.ivOptionOne.setImageResource(R.mipmap.ic_radio);
        this.viewModel.binding.ivOptionTwo.setImageResource(R.mipmap.ic_radio_on);
        this.viewModel.binding.ivOptionThree.setImageResource(R.mipmap.ic_radio);
        this.viewModel.reason = this.viewModel.binding.tvOptionTwo.getText().toString();
    }
}
