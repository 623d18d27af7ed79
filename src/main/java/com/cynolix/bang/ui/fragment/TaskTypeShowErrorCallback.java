/*
 * On any change of the watched observable, switches the TaskTypeFragment's LoadingLayout to its
 * error view, ignoring the new value.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class TaskTypeShowErrorCallback extends Observable.OnPropertyChangedCallback {
    final TaskTypeFragment fragment;

    TaskTypeShowErrorCallback(TaskTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showError();
    }
}
