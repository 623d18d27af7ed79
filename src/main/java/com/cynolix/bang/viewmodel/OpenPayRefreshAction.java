/*
 * Opens PayRefreshActivity without extras, but only once the TaskManagerViewModel holds a user
 * index with data, so taps made before user info loads do nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.PayRefreshActivity;

class OpenPayRefreshAction implements BindingAction {
    final TaskManagerViewModel viewModel;

    OpenPayRefreshAction(TaskManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.userIndex == null || viewModel.userIndex.getData() == null) return;

        viewModel.startActivity(PayRefreshActivity.class);
    }
}
