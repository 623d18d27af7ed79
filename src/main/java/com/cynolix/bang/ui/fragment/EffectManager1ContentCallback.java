/*
 * Calls showContent on the vLoading wrapper of the EffectManager1Fragment it holds each time the
 * observed property changes, whatever the sender or property id.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class EffectManager1ContentCallback extends Observable.OnPropertyChangedCallback {
    final EffectManager1Fragment fragment;

    EffectManager1ContentCallback(EffectManager1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showContent();
    }
}
