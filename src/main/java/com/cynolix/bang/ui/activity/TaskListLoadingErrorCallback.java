/*
 * Shows the task list's error view whenever the observed property changes; the new value and
 * property id are ignored.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskListLoadingErrorCallback extends Observable.OnPropertyChangedCallback {

    final TaskListActivity host;

    TaskListLoadingErrorCallback(TaskListActivity host) {
        this.host=host;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        host.vLoading.showError();
    }

}
