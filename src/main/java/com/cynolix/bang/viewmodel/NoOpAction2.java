/*
 * A binding action for SettingViewModel whose call returns without doing anything.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoOpAction2 implements BindingAction {
    final SettingViewModel owner;

    NoOpAction2(SettingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

    }
}
