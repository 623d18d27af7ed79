package com.cynolix.bang.viewmodel;

import com.cynolix.bang.ui.activity.VIPCentreActivity;
import com.cynolix.bang.widget.alert.CustomAlertView;

/**
 * Handles the two choices of a CustomAlertView built by TaskObtainAction. Item 1 retries
 * obtainTask on the owner, and item 2 opens VIPCentreActivity; any other index does nothing.
 */
class VipCentreItemClickListener implements CustomAlertView.OnItemClickListener {
    final TaskObtainAction action;

    VipCentreItemClickListener(TaskObtainAction taskObtainAction) {
        this.action = taskObtainAction;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (i == 1) {
            this.action.owner.obtainTask();
        } else if (i == 2) {
            this.action.owner.startActivity(VIPCentreActivity.class);
        }
    }
}
