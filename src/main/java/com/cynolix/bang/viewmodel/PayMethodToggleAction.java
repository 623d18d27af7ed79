/*
 * Toggles payment method 2 on RechargeViewModel and swaps the radio icons to match. Method 1 is
 * always left unchecked after a call. For example, method1 true and method2 false become method1
 * false and method2 true.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class PayMethodToggleAction implements BindingAction {
    final RechargeViewModel viewModel;

    PayMethodToggleAction(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // searchIcon shows method 2's radio state and clearIcon shows method 1's.
        if (viewModel.method2Checked) {
            viewModel.binding.searchIcon.setImageResource(R.mipmap.ic_radio);
            viewModel.method2Checked = false;
        } else {
            viewModel.binding.searchIcon.setImageResource(R.mipmap.ic_radio_on);
            viewModel.method2Checked = true;
        }
        if (viewModel.method1Checked) {
            viewModel.binding.clearIcon.setImageResource(R.mipmap.ic_radio);
            viewModel.method1Checked = false;
        }
    }
}
