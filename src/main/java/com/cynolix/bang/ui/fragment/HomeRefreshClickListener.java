/*
 * On a click, has the HomeFragment's HomeViewModel run initAdapter and only then calls
 * startRefresh on the RefreshBaseBinding refreshLayout, so the adapter is set up before the
 * refresh begins.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

import com.cynolix.bang.databinding.RefreshBaseBinding;
import com.cynolix.bang.viewmodel.HomeViewModel;

class HomeRefreshClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HomeViewModel) fragment.viewModel).initAdapter();
        ((RefreshBaseBinding) fragment.binding).refreshLayout.startRefresh();
    }
}
