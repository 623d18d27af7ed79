/*
 * Calls finishRefreshing on the held RankFragment's refreshLayout on each property change; the
 * binding is cast to RankBinding, so the fragment must hold that type.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

import com.cynolix.bang.databinding.RankBinding;

class RankFinishRefreshCallback extends Observable.OnPropertyChangedCallback {
    final RankFragment fragment;

    RankFinishRefreshCallback(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ((RankBinding)fragment.binding).refreshLayout.finishRefreshing();
    }
}
