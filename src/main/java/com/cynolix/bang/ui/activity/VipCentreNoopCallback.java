/*
 * Property-change callback for the VIP centre whose handler does nothing, so the change it
 * observes has no effect.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class VipCentreNoopCallback extends Observable.OnPropertyChangedCallback {
    final VIPCentreActivity activity;

    VipCentreNoopCallback(VIPCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {

    }
}
