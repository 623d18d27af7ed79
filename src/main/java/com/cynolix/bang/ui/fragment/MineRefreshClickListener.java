/*
 * On a click, asks the held MineFragment's UserIndexViewModel to run loadUserIndex again, without
 * calling startRefresh on any refresh layout.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

import com.cynolix.bang.viewmodel.UserIndexViewModel;

class MineRefreshClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineRefreshClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((UserIndexViewModel)fragment.viewModel).loadUserIndex();
    }
}
