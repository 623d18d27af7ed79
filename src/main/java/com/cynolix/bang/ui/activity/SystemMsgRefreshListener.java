/*
 * Click listener that starts a refresh on SystemMsgActivity's refresh layout, so a click triggers
 * the same refresh as pulling down.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

/**
 * 下拉刷新
 *
 */
class SystemMsgRefreshListener implements View.OnClickListener {
    final SystemMsgActivity activity;

    SystemMsgRefreshListener(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.refreshLayout.startRefresh();
    }
}
