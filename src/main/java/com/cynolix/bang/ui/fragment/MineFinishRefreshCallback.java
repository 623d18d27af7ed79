/*
 * Calls finishRefreshing on the held MineFragment's refreshLayout on each property change; the
 * binding is cast to MineBinding, so the fragment must hold that type.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

import com.cynolix.bang.databinding.MineBinding;

class MineFinishRefreshCallback extends Observable.OnPropertyChangedCallback {
    final MineFragment fragment;

    MineFinishRefreshCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ((MineBinding)fragment.binding).refreshLayout.finishRefreshing();
    }
}
