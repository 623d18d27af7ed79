/*
 * Login gate before choosing a task type: it opens LoginActivity when there is no stored uid, and
 * TaskTypeSelectActivity otherwise.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.ui.activity.TaskTypeSelectActivity;

class TaskTypeSelectAction implements BindingAction {
    final TaskSelectViewModel viewModel;

    TaskTypeSelectAction(TaskSelectViewModel taskSelectViewModel) {
        this.viewModel = taskSelectViewModel;
    }

    @Override // com.cynolix.bang.binding.command.BindingAction
    public void call() {
        // A null uid and a zero-length uid both count as logged out.
        if (TextUtils.isEmpty(UserManager.getUId())) {
            this.viewModel.startActivity(LoginActivity.class);
        } else {
            this.viewModel.startActivity(TaskTypeSelectActivity.class);
        }
    }
}
