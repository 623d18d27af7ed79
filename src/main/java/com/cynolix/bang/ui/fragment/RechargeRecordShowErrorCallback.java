/*
 * Reacts to any change of the failed flag, regardless of its value, by switching the fragment's
 * LoadingLayout to its error view.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class RechargeRecordShowErrorCallback extends Observable.OnPropertyChangedCallback {
    final RechargeRecordFragment fragment;

    RechargeRecordShowErrorCallback(RechargeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showError();
    }
}
