/*
 * Runs when chat is requested from the task screen. It does nothing until TaskViewModel has a
 * taskDetail, sends a user with an empty UId to LoginActivity, and otherwise calls loadChatInfo.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.LoginActivity;

class CheckLoginAction implements BindingAction {

    final TaskViewModel owner;

    CheckLoginAction(TaskViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

        if(owner.taskDetail == null){
            return;
        }

        if (TextUtils.isEmpty(UserManager.getUId())) {
            owner.startActivity(LoginActivity.class);
        } else {

            owner.loadChatInfo();

        }
    }
}
