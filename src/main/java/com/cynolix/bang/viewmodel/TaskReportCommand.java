/*
 * Opens TaskReportActivity for the owner's current record. The record id goes in as complete_id,
 * and submit_type is plea when the status is 20, otherwise appeal. owner.data is read without a
 * null check, so it must be set.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskReportActivity;

class TaskReportCommand implements BindingAction {

    final AuditRecordViewModel owner;

    TaskReportCommand(AuditRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("complete_id", this.owner.data.getId());

        if (this.owner.data.getStatus() == 20) {
            bundle.putString("submit_type", "plea");
        } else {
            bundle.putString("submit_type", "appeal");
        }

        this.owner.startActivity(TaskReportActivity.class, bundle);
    }
}
