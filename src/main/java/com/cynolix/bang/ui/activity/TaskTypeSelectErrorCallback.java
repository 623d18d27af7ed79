/*
 * Shows the error state of the task-type screen's loading view when the property it observes
 * changes.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskTypeSelectErrorCallback extends Observable.OnPropertyChangedCallback {
    final TaskTypeSelectActivity activity;

    TaskTypeSelectErrorCallback(TaskTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showError();
    }
}
