/*
 * Stops the refresh layout's indicator when the observed state changes: page 1 ends a pull-down
 * refresh, any other page ends a load-more. The page is read when the callback fires.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class ChatRefreshStateCallback extends Observable.OnPropertyChangedCallback {

    final ChatActivity host;

    ChatRefreshStateCallback(ChatActivity host) {
        this.host=host;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        if (host.viewModel.page == 1) {
            host.binding.refreshLayout.finishRefreshing();
        } else {
            host.binding.refreshLayout.finishLoadmore();
        }
    }

}
