/*
 * On a click, casts the held RankFragment's binding to RankBinding and calls startRefresh on its
 * refreshLayout; the clicked view is ignored.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

import com.cynolix.bang.databinding.RankBinding;

class RankRefreshClickListener implements View.OnClickListener {
    final RankFragment fragment;

    RankRefreshClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((RankBinding)fragment.binding).refreshLayout.startRefresh();
    }
}
