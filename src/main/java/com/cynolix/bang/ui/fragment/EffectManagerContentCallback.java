/*
 * Calls showContent on the vLoading wrapper of the EffectManagerFragment it holds each time the
 * observed property changes, whatever the sender or property id.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class EffectManagerContentCallback extends Observable.OnPropertyChangedCallback {
    final EffectManagerFragment fragment;

    EffectManagerContentCallback(EffectManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showContent();
    }
}
