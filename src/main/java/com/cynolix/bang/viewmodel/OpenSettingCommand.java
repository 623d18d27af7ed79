/*
 * Binding action that opens SettingActivity through the owning UserIndexViewModel, with no extras
 * and no precondition.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.SettingActivity;

class OpenSettingCommand implements BindingAction {

    final UserIndexViewModel owner;

    OpenSettingCommand(UserIndexViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        this.owner.startActivity(SettingActivity.class);
    }
}
