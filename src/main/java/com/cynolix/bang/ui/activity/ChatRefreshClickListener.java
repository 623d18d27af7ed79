/*
 * On click, has the chat view model set up its adapter first, then starts a refresh on the refresh
 * layout.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class ChatRefreshClickListener implements View.OnClickListener {

    final ChatActivity host;

    ChatRefreshClickListener(ChatActivity host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.viewModel.setupAdapter();
        host.binding.refreshLayout.startRefresh();
    }

}
