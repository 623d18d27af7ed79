/*
 * A refresh binding action that reloads the user index by calling the owner's loadUserIndex each
 * time it fires.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction5 implements BindingAction {
    final UserIndexViewModel owner;

    RefreshAction5(UserIndexViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.loadUserIndex();
    }
}
