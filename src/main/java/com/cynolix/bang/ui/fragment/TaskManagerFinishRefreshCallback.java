/*
 * When the observable it is registered on reports a change, it ends the TaskManagerFragment's
 * pull-to-refresh. It checks neither a page number nor the new value.
 */
package com.cynolix.bang.ui.fragment;

import android.databinding.Observable;

class TaskManagerFinishRefreshCallback extends Observable.OnPropertyChangedCallback {
    final TaskManagerFragment fragment;

    TaskManagerFinishRefreshCallback(TaskManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        fragment.binding.refreshLayout.finishRefreshing();
    }
}
