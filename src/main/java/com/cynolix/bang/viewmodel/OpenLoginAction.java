/*
 * Binding action that starts LoginActivity through the MainViewModel, with no extras and no
 * preconditions.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.LoginActivity;

class OpenLoginAction implements BindingAction {
    final MainViewModel tabs;

    OpenLoginAction(MainViewModel tabs) {
        this.tabs = tabs;
    }

    @Override
    public void call() {
        tabs.startActivity(LoginActivity.class);
    }
}
