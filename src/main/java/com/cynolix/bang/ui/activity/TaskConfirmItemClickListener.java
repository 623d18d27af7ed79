/*
 * Handles a tap in the alert raised from TaskConfirmActivity. Position 1 calls AppManager's
 * finishAllActivity with MainActivity, then starts TaskManagerActivity from the confirm screen.
 * Every other position does nothing.
 */
package com.cynolix.bang.ui.activity;

import android.content.Intent;

import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.widget.alert.CustomAlertView;

class TaskConfirmItemClickListener implements CustomAlertView.OnItemClickListener {
    final TaskConfirmActivity confirmActivity;

    TaskConfirmItemClickListener(TaskConfirmActivity confirmActivity) {
        this.confirmActivity = confirmActivity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 1) {
            AppManager.getAppManager().finishAllActivity(MainActivity.class);
            confirmActivity.startActivity(new Intent(confirmActivity, TaskManagerActivity.class));
        }
    }
}
