/*
 * Binding action for RechargeRecordItemViewModel whose call does nothing, so a command built on it
 * has no effect when triggered.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoOpAction3 implements BindingAction {
    final RechargeRecordItemViewModel viewModel;

    NoOpAction3(RechargeRecordItemViewModel rechargeRecordItemViewModel) {
        this.viewModel = rechargeRecordItemViewModel;
    }

    @Override // com.cynolix.bang.binding.command.BindingAction
    public void call() {
    }
}
