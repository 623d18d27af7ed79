/*
 * Click handler for TaskTypeSelectActivity that starts the activity's refresh layout again.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class TaskTypeRefreshListener implements View.OnClickListener {
    final TaskTypeSelectActivity activity;

    TaskTypeRefreshListener(TaskTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.refreshLayout.startRefresh();
    }
}
