/*
 * Property-change callback that switches SystemMsgActivity's loading view to its content state
 * whenever the observed property fires, without looking at which property changed.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

/**
 * content显示
 *
 */
class SystemMsgContentCallback extends Observable.OnPropertyChangedCallback {
    final SystemMsgActivity activity;

    SystemMsgContentCallback(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showContent();
    }
}
