/*
 * Closes the more-menu popup first, then asks TaskDetailActivity for its alert, reaching the
 * activity through the owning menu listener.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class TaskDetailPopupAlertListener implements View.OnClickListener {

    final TaskDetailMoreClickListener host;

    TaskDetailPopupAlertListener(TaskDetailMoreClickListener host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.host.popupWindowItem.dismiss();
        host.host.initAlert();
    }

}
