/*
 * Opens InvestActivity with the user's user_money and release_money strings from the loaded user
 * index, and does nothing until that index and its data exist.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.InvestActivity;

class OpenInvestAction implements BindingAction {
    final TaskManagerViewModel viewModel;

    OpenInvestAction(TaskManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // userIndex is filled by a successful user-info response, so taps that come before it
        // arrives are ignored.
        if (viewModel.userIndex == null || viewModel.userIndex.getData() == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("user_money", viewModel.userIndex.getData().getUser().getUser_money());
        bundle.putString("release_money", viewModel.userIndex.getData().getUser().getRelease_money());
        viewModel.startActivity(InvestActivity.class, bundle);
    }
}
