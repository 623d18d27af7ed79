/*
 * Reacts to a property change on the task release detail screen by closing the progress dialog and
 * putting the loading view into its error state.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class ReleaseDetailErrorCallback extends Observable.OnPropertyChangedCallback {
    final TaskReleaseDetailActivity activity;

    ReleaseDetailErrorCallback(TaskReleaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.dismissDialog();
        activity.vLoading.showError();
    }
}
