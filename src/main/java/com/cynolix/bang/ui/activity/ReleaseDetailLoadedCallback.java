/*
 * Reacts to a property change on the task release detail screen by closing the progress dialog and
 * putting the loading view into its content state.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class ReleaseDetailLoadedCallback extends Observable.OnPropertyChangedCallback {
    final TaskReleaseDetailActivity activity;

    ReleaseDetailLoadedCallback(TaskReleaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.dismissDialog();
        activity.vLoading.showContent();
    }
}
