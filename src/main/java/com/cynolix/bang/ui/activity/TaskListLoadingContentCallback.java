/*
 * Shows the task list's content view whenever the observed property changes; the new value and
 * property id are ignored.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskListLoadingContentCallback extends Observable.OnPropertyChangedCallback {

    final TaskListActivity host;

    TaskListLoadingContentCallback(TaskListActivity host) {
        this.host=host;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        host.vLoading.showContent();
    }

}
