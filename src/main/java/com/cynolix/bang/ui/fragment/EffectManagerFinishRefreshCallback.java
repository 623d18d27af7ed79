/*
 * Calls finishRefreshing on the held EffectManagerFragment's refreshLayout on each property
 * change; the binding field is cast to RefreshListBinding, so that fragment must hold a binding of
 * that type.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

import com.cynolix.bang.databinding.RefreshListBinding;

class EffectManagerFinishRefreshCallback extends Observable.OnPropertyChangedCallback {
    final EffectManagerFragment fragment;

    EffectManagerFinishRefreshCallback(EffectManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ((RefreshListBinding)fragment.binding).refreshLayout.finishRefreshing();
    }
}
