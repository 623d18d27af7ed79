/*
 * Binding action that, when invoked, asks the AuditRecordViewModel to request chat info; it holds
 * no state of its own.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class InvokeTaskAction implements BindingAction {
    final AuditRecordViewModel viewModel;

    InvokeTaskAction(AuditRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.requestChatInfo();
    }
}
