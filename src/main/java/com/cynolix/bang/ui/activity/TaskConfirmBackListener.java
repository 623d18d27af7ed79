/*
 * Sends toolbar back taps to TaskConfirmActivity.initAlert, so they show the same confirmation
 * alert as the hardware back button.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class TaskConfirmBackListener implements View.OnClickListener {

    final TaskConfirmActivity activity;

    TaskConfirmBackListener(TaskConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initAlert();
    }
}
