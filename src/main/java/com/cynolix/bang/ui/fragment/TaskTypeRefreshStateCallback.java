/*
 * On each change notification, closes the TaskTypeFragment's open refresh. Page 1 means the header
 * from a refresh is closed, and any higher page, such as 2, means the load-more footer is closed.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class TaskTypeRefreshStateCallback extends Observable.OnPropertyChangedCallback {
    final TaskTypeFragment fragment;

    TaskTypeRefreshStateCallback(TaskTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (fragment.viewModel.page == 1) { // 完成刷新
            fragment.binding.refreshLayout.finishRefreshing();
        } else { // 完成加载更多
            fragment.binding.refreshLayout.finishLoadmore();
        }
    }
}
