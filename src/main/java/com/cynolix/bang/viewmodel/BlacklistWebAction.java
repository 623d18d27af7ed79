/*
 * Opens the user's blacklist page in CustomWebViewActivity, passing the URL from the loaded user
 * index under the "url" key.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class BlacklistWebAction implements BindingAction {
    final UserIndexViewModel viewModel;

    BlacklistWebAction(UserIndexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Returns without navigating while the index, its data or the blacklist URL is missing or
        // empty.
        if (viewModel.userIndex == null || viewModel.userIndex.getData() == null || TextUtils.isEmpty(viewModel.userIndex.getData().getBlacklist_url())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", viewModel.userIndex.getData().getBlacklist_url());
        viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }
}
