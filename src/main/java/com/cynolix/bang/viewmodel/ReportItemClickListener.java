/*
 * Alert item listener for a task confirm action. Tapping position 1 shows the screen's dialog and
 * then calls obtainTask; other positions do nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class ReportItemClickListener implements CustomAlertView.OnItemClickListener {
    final TaskConfirmAction owner;

    ReportItemClickListener(TaskConfirmAction taskConfirmAction) {
        this.owner = taskConfirmAction;
    }

    public void onItemClick(Object tag, int position) {
        if (position == 1) {
            owner.owner.activity.showDialog();
            owner.owner.obtainTask();
        }
    }
}
