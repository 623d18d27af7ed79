/*
 * Opens FeedBackActivity through SettingViewModel's startActivity when the bound command fires. It
 * has no checks or state of its own.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.FeedBackActivity;

class FeedBackAction implements BindingAction {
    final SettingViewModel viewModel;

    FeedBackAction(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
    }

    @Override
    public void call() {
        this.viewModel.startActivity(FeedBackActivity.class);
    }
}
