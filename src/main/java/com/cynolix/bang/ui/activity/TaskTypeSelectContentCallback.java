/*
 * Shows the content state of the task-type screen's loading view when the property it observes
 * changes.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskTypeSelectContentCallback extends Observable.OnPropertyChangedCallback {
    final TaskTypeSelectActivity activity;

    TaskTypeSelectContentCallback(TaskTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showContent();
    }
}
