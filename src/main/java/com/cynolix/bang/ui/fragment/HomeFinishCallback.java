/*
 * On each property change, closes whichever indicator the HomeFragment's refreshLayout has open,
 * chosen by the HomeViewModel's current page.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

import com.cynolix.bang.databinding.RefreshBaseBinding;
import com.cynolix.bang.viewmodel.HomeViewModel;

class HomeFinishCallback extends Observable.OnPropertyChangedCallback {
    final HomeFragment fragment;

    HomeFinishCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Page 1 means a first-page refresh, so finishRefreshing; any other value, e.g. 3, is
        // treated as a load-more and gets finishLoadmore.
        if (((HomeViewModel) fragment.viewModel).page == 1) {
            ((RefreshBaseBinding) fragment.binding).refreshLayout.finishRefreshing();
        } else {
            ((RefreshBaseBinding) fragment.binding).refreshLayout.finishLoadmore();
        }
    }
}
