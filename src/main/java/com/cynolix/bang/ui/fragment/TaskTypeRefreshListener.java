/*
 * Handles a click by restarting the TaskTypeFragment's pull-to-refresh through its binding. The
 * clicked view is ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

class TaskTypeRefreshListener implements View.OnClickListener {
    final TaskTypeFragment fragment;

    TaskTypeRefreshListener(TaskTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.refreshLayout.startRefresh();
    }
}
