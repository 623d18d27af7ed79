/*
 * Switches the held RankFragment's vLoading wrapper to its error view on every change of the
 * observed property, ignoring sender and id.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class RankErrorCallback extends Observable.OnPropertyChangedCallback {
    final RankFragment fragment;

    RankErrorCallback(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showError();
    }
}
