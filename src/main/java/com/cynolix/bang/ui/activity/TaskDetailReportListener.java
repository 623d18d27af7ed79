/*
 * Closes the more menu and opens ReportActivity for the current task. The task_id is passed as the
 * int "id" inside a Bundle stored under the "bundle" extra.
 */
package com.cynolix.bang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TaskDetailReportListener implements View.OnClickListener {

    final TaskDetailMoreClickListener host;

    TaskDetailReportListener(TaskDetailMoreClickListener host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.host.popupWindowItem.dismiss();

        Intent intent = new Intent(host.host, ReportActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", host.host.task_id);
        intent.putExtra("bundle", b);
        // Started from the clicked view's context.
        v.getContext().startActivity(intent);
    }
}
