/*
 * Opens the task detail screen for the tapped home task item. The task id is packed into a nested
 * bundle.
 */
package com.cynolix.bang.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.ui.activity.TaskDetailActivity;

class TaskClickListener implements View.OnClickListener {
    final TaskItemDelegate delegate;
    final MultiTypeEntity.HomeItem2 item;

    TaskClickListener(TaskItemDelegate delegate, MultiTypeEntity.HomeItem2 item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), TaskDetailActivity.class);
        Bundle bundle = new Bundle();
        // The id is read at click time, not when the listener is created. The screen must first
        // take the "bundle" extra and then read "task_id" from it.
        bundle.putInt("task_id", item.getmBean().getId());
        intent.putExtra("bundle", bundle);
        v.getContext().startActivity(intent);
    }
}
