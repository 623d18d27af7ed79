/*
 * A binding action that opens MsgCenterActivity through the user index view model, with no extras.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.MsgCenterActivity;

class OpenMsgCenterAction implements BindingAction {
    final UserIndexViewModel owner;

    OpenMsgCenterAction(UserIndexViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.startActivity(MsgCenterActivity.class);
    }
}
