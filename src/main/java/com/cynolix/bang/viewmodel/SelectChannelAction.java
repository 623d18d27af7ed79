/*
 * Reports this CashChannelViewModel's position to its listener through onChannelChanged, and skips
 * the call when no listener is set.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class SelectChannelAction implements BindingAction {
    final CashChannelViewModel viewModel;

    SelectChannelAction(CashChannelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.listener != null) {
            viewModel.listener.onChannelChanged(viewModel.position);
        }
    }
}
