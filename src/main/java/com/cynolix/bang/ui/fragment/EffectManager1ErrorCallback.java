/*
 * Switches the held EffectManager1Fragment's vLoading wrapper to its error view on each change of
 * the observed property; sender and id are ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class EffectManager1ErrorCallback extends Observable.OnPropertyChangedCallback {
    final EffectManager1Fragment fragment;

    EffectManager1ErrorCallback(EffectManager1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showError();
    }
}
