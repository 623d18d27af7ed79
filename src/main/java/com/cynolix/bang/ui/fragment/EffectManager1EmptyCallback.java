/*
 * Switches the held EffectManager1Fragment's vLoading wrapper to its empty view on each change of
 * the observed property; sender and id are ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class EffectManager1EmptyCallback extends Observable.OnPropertyChangedCallback {
    final EffectManager1Fragment fragment;

    EffectManager1EmptyCallback(EffectManager1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showEmpty();
    }
}
