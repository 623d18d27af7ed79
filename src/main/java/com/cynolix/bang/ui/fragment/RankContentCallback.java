/*
 * Calls showContent on the held RankFragment's vLoading wrapper on every change of the observed
 * property, ignoring sender and id.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class RankContentCallback extends Observable.OnPropertyChangedCallback {
    final RankFragment fragment;

    RankContentCallback(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showContent();
    }
}
