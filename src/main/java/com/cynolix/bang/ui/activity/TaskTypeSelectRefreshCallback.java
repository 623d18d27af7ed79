/*
 * Ends the task-type list's pull-to-refresh when the property it observes changes. Only refresh is
 * finished here, and there is no load-more branch.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

import com.cynolix.bang.databinding.RefreshListBaseBinding;

class TaskTypeSelectRefreshCallback extends Observable.OnPropertyChangedCallback {
    final TaskTypeSelectActivity activity;

    TaskTypeSelectRefreshCallback(TaskTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ((RefreshListBaseBinding) activity.binding).refreshLayout.finishRefreshing();
    }
}
