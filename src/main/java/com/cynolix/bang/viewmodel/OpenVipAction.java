/*
 * Binding action from UserIndexViewModel that opens VIPCentreActivity through the view model's
 * startActivity helper, with no extras, whenever it fires.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.VIPCentreActivity;

class OpenVipAction implements BindingAction {
    final UserIndexViewModel owner;

    OpenVipAction(UserIndexViewModel userIndexViewModel) {
        this.owner = userIndexViewModel;
    }

    @Override
    public void call() {
        owner.startActivity(VIPCentreActivity.class);
    }
}
