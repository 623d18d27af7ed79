/*
 * Retry handler: shows the progress dialog, then reloads the task detail.
 * TaskDetailLoadingContentCallback and TaskDetailLoadingErrorCallback each dismiss that dialog.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class TaskDetailRetryClickListener implements View.OnClickListener {

    final TaskDetailActivity host;

    TaskDetailRetryClickListener(TaskDetailActivity host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.showDialog();
        host.viewModel.getTaskDetail2();
    }

}
