/*
 * Switches the held HomeFragment's vLoading wrapper to its empty view on every change of the
 * observed property, ignoring sender and id.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class HomeEmptyCallback extends Observable.OnPropertyChangedCallback {
    final HomeFragment fragment;

    HomeEmptyCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showEmpty();
    }
}
