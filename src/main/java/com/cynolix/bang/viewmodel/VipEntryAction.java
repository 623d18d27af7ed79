/*
 * Opens VIPCentreActivity when UserManager has a uid, and LoginActivity when the uid is null or
 * empty. Nothing happens until the owner's taskDetail is loaded, even though the screen chosen
 * does not depend on it.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.ui.activity.VIPCentreActivity;

class VipEntryAction implements BindingAction {

    final TaskViewModel owner;

    VipEntryAction(TaskViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

        if (this.owner.taskDetail == null) {
            return;
        }

        if (TextUtils.isEmpty(UserManager.getUId())) {
            this.owner.startActivity(LoginActivity.class);
        } else {
            this.owner.startActivity(VIPCentreActivity.class);
        }
    }
}
