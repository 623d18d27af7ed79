/*
 * Closes the VIP centre's progress dialog and shows the loading view's error state when the
 * property it observes changes.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class VipCentreErrorCallback extends Observable.OnPropertyChangedCallback {
    final VIPCentreActivity activity;

    VipCentreErrorCallback(VIPCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.dismissDialog();
        activity.vLoading.showError();
    }
}
