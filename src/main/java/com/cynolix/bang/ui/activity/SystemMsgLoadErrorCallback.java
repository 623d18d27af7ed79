/*
 * Switches SystemMsgActivity's loading layout to its error view whenever the watched property
 * changes, whatever its new value. The activity's vLoading must be set first.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class SystemMsgLoadErrorCallback extends Observable.OnPropertyChangedCallback {

    final SystemMsgActivity activity;

    SystemMsgLoadErrorCallback(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        activity.vLoading.showError();
    }
}
