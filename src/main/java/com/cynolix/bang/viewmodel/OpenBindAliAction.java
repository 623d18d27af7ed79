/*
 * Binding action that opens BindAliActivity through the CashChannelViewModel's startActivity,
 * passing no extras and performing no checks first.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.BindAliActivity;

class OpenBindAliAction implements BindingAction {
    final CashChannelViewModel viewModel;

    OpenBindAliAction(CashChannelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(BindAliActivity.class);
    }
}
