/*
 * Property-change callback that puts SystemMsgActivity's loading view into its empty state on any
 * change of the observed property; sender and propertyId are not examined.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

/**
 * 页面空view
 *
 */
class SystemMsgEmptyCallback extends Observable.OnPropertyChangedCallback {
    final SystemMsgActivity activity;

    SystemMsgEmptyCallback(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showEmpty();
    }
}
