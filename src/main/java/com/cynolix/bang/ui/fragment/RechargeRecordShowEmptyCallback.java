/*
 * Reacts to any change of the empty flag, regardless of its value, by switching the fragment's
 * LoadingLayout to its empty view.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class RechargeRecordShowEmptyCallback extends Observable.OnPropertyChangedCallback {
    final RechargeRecordFragment fragment;

    RechargeRecordShowEmptyCallback(RechargeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showEmpty();
    }
}
