/*
 * Handles a click by restarting the TaskManagerFragment's pull-to-refresh through its binding. The
 * clicked view itself is not used.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

class TaskManagerRefreshListener implements View.OnClickListener {
    final TaskManagerFragment fragment;

    TaskManagerRefreshListener(TaskManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.refreshLayout.startRefresh();
    }
}
