/*
 * Property change callback for the task release detail screen whose onPropertyChanged has an empty
 * body, so any change it observes leaves the UI as it is.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class ReleaseDetailPropertyNoopCallback extends Observable.OnPropertyChangedCallback {
    final TaskReleaseDetailActivity activity;

    ReleaseDetailPropertyNoopCallback(TaskReleaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {

    }
}
