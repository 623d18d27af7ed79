/*
 * Reacts to any change of the view model's hasData flag, ignoring its value, by switching the
 * fragment's LoadingLayout to its content view.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class RechargeRecordShowContentCallback extends Observable.OnPropertyChangedCallback {
    final RechargeRecordFragment fragment;

    RechargeRecordShowContentCallback(RechargeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showContent();
    }
}
