/*
 * On click, has the task list view model initialize its adapter first, then starts a refresh on
 * the refresh layout.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class TaskListRefreshClickListener implements View.OnClickListener {

    final TaskListActivity host;

    TaskListRefreshClickListener(TaskListActivity host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.viewModel.initAdapter();
        host.binding.refreshLayout.startRefresh();
    }

}
