/*
 * Opens CheckNoActivity for the current audit record, passing the record's id under the key id,
 * but only when the record's status is 3 or 10.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.CheckNoActivity;

class OpenCheckNoAction implements BindingAction {
    final AuditRecordViewModel viewModel;

    OpenCheckNoAction(AuditRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        int status = viewModel.data.getStatus();
        // Statuses 1 and 2, and any status not listed below, start nothing; statuses 3 and 10 take
        // identical paths.
        if (status == 1 || status == 2) {
            return;
        } else if (status == 3) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", viewModel.data.getId());
            viewModel.startActivity(CheckNoActivity.class, bundle);
        } else if (status == 10) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", viewModel.data.getId());
            viewModel.startActivity(CheckNoActivity.class, bundle);
        }
    }
}
