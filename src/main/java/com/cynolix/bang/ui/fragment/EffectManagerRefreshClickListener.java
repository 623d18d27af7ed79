/*
 * On a click, casts the held EffectManagerFragment's binding to RefreshListBinding and calls
 * startRefresh on its refreshLayout; the clicked view is ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

import com.cynolix.bang.databinding.RefreshListBinding;

class EffectManagerRefreshClickListener implements View.OnClickListener {
    final EffectManagerFragment fragment;

    EffectManagerRefreshClickListener(EffectManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((RefreshListBinding)fragment.binding).refreshLayout.startRefresh();
    }
}
