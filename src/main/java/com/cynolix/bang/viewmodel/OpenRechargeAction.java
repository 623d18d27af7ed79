/*
 * Opens RechargeActivity carrying the user's release_money string under the key release_money,
 * once the TaskManagerViewModel's user index and its data are loaded; taps before that are
 * dropped.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.RechargeActivity;

class OpenRechargeAction implements BindingAction {
    final TaskManagerViewModel viewModel;

    OpenRechargeAction(TaskManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.userIndex == null || viewModel.userIndex.getData() == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("release_money", viewModel.userIndex.getData().getUser().getRelease_money());
        viewModel.startActivity(RechargeActivity.class, bundle);
    }
}
