/*
 * On any change of the observable it watches, switches the WithdrawRecordFragment's LoadingLayout
 * to its empty view, whatever the new value.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class WithdrawRecordShowEmptyCallback extends Observable.OnPropertyChangedCallback {
    final WithdrawRecordFragment fragment;

    WithdrawRecordShowEmptyCallback(WithdrawRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showEmpty();
    }
}
