package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

/**
 * Shows SettingViewModel's confirm dialog when the bound command fires. The command adds nothing
 * else.
 */
class ReloadAction implements BindingAction {
    final SettingViewModel viewModel;

    ReloadAction(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
    }

    @Override
    public void call() {
        this.viewModel.showConfirmDialog();
    }
}
