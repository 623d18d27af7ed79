/*
 * Ends either the pull-to-refresh or the load-more animation of SystemMsgActivity when the
 * observed load state changes.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

/**
 * load状态
 *
 */
class SystemMsgLoadStateCallback extends Observable.OnPropertyChangedCallback {
    final SystemMsgActivity activity;

    SystemMsgLoadStateCallback(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The choice is made by the view model's current page: page 1 counts as a refresh,
        // anything else as a load-more. For example, page 3 finishes load-more.
        if (activity.viewModel.page == 1) {
            activity.binding.refreshLayout.finishRefreshing();
        } else {
            activity.binding.refreshLayout.finishLoadmore();
        }
    }
}
