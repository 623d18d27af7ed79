/*
 * On any change of the observable it watches, switches the TaskManagerFragment's LoadingLayout to
 * its empty view. The sender and property id are ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class TaskManagerShowEmptyCallback extends Observable.OnPropertyChangedCallback {
    final TaskManagerFragment fragment;

    TaskManagerShowEmptyCallback(TaskManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showEmpty();
    }
}
