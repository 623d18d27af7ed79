/*
 * On a click, casts the held EffectManager1Fragment's binding to EffectManager1Binding and calls
 * startRefresh on its refreshLayout; the clicked view is ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

import com.cynolix.bang.databinding.EffectManager1Binding;

class EffectManager1RefreshClickListener implements View.OnClickListener {
    final EffectManager1Fragment fragment;

    EffectManager1RefreshClickListener(EffectManager1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((EffectManager1Binding)fragment.binding).refreshLayout.startRefresh();
    }
}
