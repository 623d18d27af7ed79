/*
 * Retry handler for the recharge record LoadingLayout. A click restarts the fragment's
 * pull-to-refresh, the same action initData takes for the first load.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

 class RechargeRecordRefreshListener implements View.OnClickListener {
    final RechargeRecordFragment fragment;

    RechargeRecordRefreshListener(RechargeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.refreshLayout.startRefresh();
    }
}
