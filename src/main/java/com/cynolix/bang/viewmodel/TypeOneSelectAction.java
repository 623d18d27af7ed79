package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

/**
 * Marks the first option as selected: one icon for it, another for the other two. reason becomes
 * that option's label text.
 */
class TypeOneSelectAction implements BindingAction {
    final CheckNoViewModel viewModel;

    TypeOneSelectAction(CheckNoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        this.viewModel.binding.ivOptionOne.setImageResource(R.mipmap.ic_radio_on);
        this.viewModel.binding.ivOptionTwo.setImageResource(R.mipmap.ic_radio);
        this.viewModel.binding.ivOptionThree.setImageResource(R.mipmap.ic_radio);
        this.viewModel.reason = this.viewModel.binding.tvOptionOne.getText().toString();
    }
}
