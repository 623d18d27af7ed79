/*
 * Shows the empty state of the task-type screen's loading view when the property it observes
 * changes.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskTypeSelectEmptyCallback extends Observable.OnPropertyChangedCallback {
    final TaskTypeSelectActivity activity;

    TaskTypeSelectEmptyCallback(TaskTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showEmpty();
    }
}
