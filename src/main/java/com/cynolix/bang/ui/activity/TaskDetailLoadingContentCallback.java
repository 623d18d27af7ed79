/*
 * On any change of the observed property, closes the progress dialog and then shows the task
 * detail content view.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskDetailLoadingContentCallback extends Observable.OnPropertyChangedCallback {

    final TaskDetailActivity host;

    TaskDetailLoadingContentCallback(TaskDetailActivity host) {
        this.host=host;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        host.dismissDialog();
        host.vLoading.showContent();
    }

}
