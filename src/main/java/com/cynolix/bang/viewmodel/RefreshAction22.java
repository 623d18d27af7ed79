/*
 * Bound refresh action: each call invokes loadAuditList on the given AuditListViewModel2.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction22 implements BindingAction {
    final AuditListViewModel2 viewModel;

    RefreshAction22(AuditListViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.loadAuditList();
    }
}
