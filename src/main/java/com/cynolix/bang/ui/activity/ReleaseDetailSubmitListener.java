/*
 * Shows the progress dialog, then asks the TaskReleaseDetailViewModel to load the task detail.
 * ReleaseDetailLoadedCallback and ReleaseDetailErrorCallback are the callbacks that dismiss that
 * dialog.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

import com.cynolix.bang.viewmodel.TaskReleaseDetailViewModel;

class ReleaseDetailSubmitListener implements View.OnClickListener {
    final TaskReleaseDetailActivity activity;

    ReleaseDetailSubmitListener(TaskReleaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog();
        ((TaskReleaseDetailViewModel) activity.viewModel).loadTaskDetail();
    }
}
