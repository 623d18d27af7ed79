/*
 * On any change of the observable it watches, switches the WithdrawRecordFragment's LoadingLayout
 * to its content view. The sender and property id are ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class WithdrawRecordShowContentCallback extends Observable.OnPropertyChangedCallback {
    final WithdrawRecordFragment fragment;

    WithdrawRecordShowContentCallback(WithdrawRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.vLoading.showContent();
    }
}
