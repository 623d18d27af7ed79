/*
 * Opens TaskTypeSelectActivity when the task manager toolbar's more button is tapped. It starts
 * from the host activity with no extras and asks for no result.
 */
package com.cynolix.bang.ui.activity;

import android.content.Intent;

import com.cynolix.bang.widget.MyToolbar;

class TaskManagerMoreClickListener implements MyToolbar.onMoreClickListener {

    final TaskManagerActivity host;

    TaskManagerMoreClickListener(TaskManagerActivity host) {
        this.host = host;
    }

    @Override
    public void onMoreClick() {
        host.startActivity(new Intent(host, TaskTypeSelectActivity.class));
    }

}
