/*
 * Binding action that calls SettingViewModel's logout each time the bound command fires.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ConfirmDialogAction implements BindingAction {
    final SettingViewModel owner;

    ConfirmDialogAction(SettingViewModel settingViewModel) {
        this.owner = settingViewModel;
    }

    @Override
    public void call() {
        owner.logout();
    }
}
