package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

/**
 * Shows the error overlay on any change of the error flag, whatever its new value.
 */
class WithdrawRecordErrorCallback extends Observable.OnPropertyChangedCallback {
    final WithdrawRecordFragment fragment;

    WithdrawRecordErrorCallback(WithdrawRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showError();
    }
}
