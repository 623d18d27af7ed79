/*
 * On click, calls TaskRelease1Activity's initAlert; the clicked view itself is not read.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class TaskRelease1AlertClickListener implements View.OnClickListener {

    final TaskRelease1Activity host;

    TaskRelease1AlertClickListener(TaskRelease1Activity host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.initAlert();
    }

}
