/*
 * Confirms an audit record according to its status when the bound action fires. Statuses 3 and 10
 * submit the audit through the view model, status 20 opens the task report screen for the record,
 * and every other status returns without effect.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskReportActivity;

class AuditConfirmAction implements BindingAction {
    final AuditRecordViewModel viewModel;

    AuditConfirmAction(AuditRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Read at call time, so the action follows whatever record viewModel.data holds then.
        int status = viewModel.data.getStatus();
        if (status == 1 || status == 2) {
            return;
        } else if (status == 3) {
            viewModel.submitAudit();
        } else if (status == 10) {
            viewModel.submitAudit();
        } else if (status == 11) {
        } else if (status == 12) {

        } else if (status == 20) {
            Bundle bundle = new Bundle();
            // The report screen gets the record id under "complete_id" and "plea" as its submit
            // type.
            bundle.putInt("complete_id", viewModel.data.getId());
            bundle.putString("submit_type", "plea");
            viewModel.startActivity(TaskReportActivity.class, bundle);
        } else if (status == 31) {
        }
    }
}
