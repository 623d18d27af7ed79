/*
 * Shows the task list's empty-state view whenever the observed property changes; the new value and
 * property id are ignored.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskListLoadingEmptyCallback extends Observable.OnPropertyChangedCallback {

    final TaskListActivity host;

    TaskListLoadingEmptyCallback(TaskListActivity host) {
        this.host=host;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        host.vLoading.showEmpty();
    }

}
