/*
 * Sends the toolbar's more-button tap on TaskConfirmActivity to that activity's initAlertRule, so
 * the activity is held in a final field.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.widget.MyToolbar;

class TaskConfirmMoreClickListener implements MyToolbar.onMoreClickListener {
    final TaskConfirmActivity confirmActivity;

    TaskConfirmMoreClickListener(TaskConfirmActivity confirmActivity) {
        this.confirmActivity = confirmActivity;
    }

    @Override
    public void onMoreClick() {
        confirmActivity.initAlertRule();
    }
}
