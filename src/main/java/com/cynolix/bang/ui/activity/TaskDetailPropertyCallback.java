/*
 * Property-change callback for TaskDetailActivity whose handler takes no action on any change.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskDetailPropertyCallback extends Observable.OnPropertyChangedCallback {

    final TaskDetailActivity host;

    TaskDetailPropertyCallback(TaskDetailActivity host) {
        this.host=host;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
    }

}
