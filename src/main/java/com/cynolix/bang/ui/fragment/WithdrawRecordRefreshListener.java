/*
 * Retry-style click handler that restarts the WithdrawRecordFragment's pull-to-refresh through its
 * binding. The clicked view is not used.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;

 class WithdrawRecordRefreshListener implements View.OnClickListener {
    final WithdrawRecordFragment fragment;

    WithdrawRecordRefreshListener(WithdrawRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.refreshLayout.startRefresh();
    }
}
