package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction implements BindingAction {

    final RefreshableViewModel owner;

    RefreshAction(RefreshableViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.refresh();
    }
}
