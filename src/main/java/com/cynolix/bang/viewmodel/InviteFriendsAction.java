/*
 * Binding action from UserIndexViewModel that posts the string event "invite_friends" on the
 * default RxBus each time it fires.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.bus.RxBus;

class InviteFriendsAction implements BindingAction {
    final UserIndexViewModel owner;

    InviteFriendsAction(UserIndexViewModel userIndexViewModel) {
        this.owner = userIndexViewModel;
    }

    @Override
    public void call() {
        RxBus.getDefault().post("invite_friends");
    }
}
