/*
 * Does nothing when run: call has an empty body.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoOpAction4 implements BindingAction {
    final SystemMsgItemViewModel model;

    NoOpAction4(SystemMsgItemViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {

    }
}
