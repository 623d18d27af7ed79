/*
 * Fires on every change of the view model's loading flag, whatever its new value, and closes
 * whichever refresh is open. It closes the header when pageIndex is 1 and the load-more footer for
 * any later page.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class RechargeRecordRefreshStateCallback extends Observable.OnPropertyChangedCallback {
    final RechargeRecordFragment fragment;

    RechargeRecordRefreshStateCallback(RechargeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (fragment.viewModel.pageIndex == 1) { // 完成刷新
            fragment.binding.refreshLayout.finishRefreshing();
        } else { // 完成加载更多
            fragment.binding.refreshLayout.finishLoadmore();
        }
    }
}
