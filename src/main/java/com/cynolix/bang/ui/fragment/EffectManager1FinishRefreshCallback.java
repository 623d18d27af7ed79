/*
 * Calls finishRefreshing on the held EffectManager1Fragment's refreshLayout on each property
 * change; the binding field is cast to EffectManager1Binding, so that fragment must hold a binding
 * of that type.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

import com.cynolix.bang.databinding.EffectManager1Binding;

class EffectManager1FinishRefreshCallback extends Observable.OnPropertyChangedCallback {
    final EffectManager1Fragment fragment;

    EffectManager1FinishRefreshCallback(EffectManager1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ((EffectManager1Binding)fragment.binding).refreshLayout.finishRefreshing();
    }
}
