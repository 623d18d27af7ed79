/*
 * Opens VIPCentreActivity only when the owner's userIndex and its data are both non-null. Until
 * then, tapping does nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.VIPCentreActivity;

class VipCentreAction implements BindingAction {
    final TaskManagerViewModel owner;

    VipCentreAction(TaskManagerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if(owner.userIndex!=null&&owner.userIndex.getData()!=null){
            owner.startActivity(VIPCentreActivity.class);
        }
    }
}
