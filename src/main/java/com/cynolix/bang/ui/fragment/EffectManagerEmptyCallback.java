/*
 * Switches the held EffectManagerFragment's vLoading wrapper to its empty view on each change of
 * the observed property; sender and id are ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class EffectManagerEmptyCallback extends Observable.OnPropertyChangedCallback {
    final EffectManagerFragment fragment;

    EffectManagerEmptyCallback(EffectManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showEmpty();
    }
}
