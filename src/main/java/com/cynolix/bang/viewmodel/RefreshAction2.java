/*
 * Bound refresh action: each call makes AuditListViewModel rebuild and resend its request through
 * loadAuditList.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction2 implements BindingAction {
    final AuditListViewModel viewModel;

    RefreshAction2(AuditListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.loadAuditList();
    }
}
