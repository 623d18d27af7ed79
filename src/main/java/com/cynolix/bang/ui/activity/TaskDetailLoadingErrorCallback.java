/*
 * On any change of the observed property, closes the progress dialog and switches the task detail
 * loading view to its error state.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class TaskDetailLoadingErrorCallback extends Observable.OnPropertyChangedCallback {

    final TaskDetailActivity host;

    TaskDetailLoadingErrorCallback(TaskDetailActivity host) {
        this.host=host;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        host.dismissDialog();
        host.vLoading.showError();
    }

}
