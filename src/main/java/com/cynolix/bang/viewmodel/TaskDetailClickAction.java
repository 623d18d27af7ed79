/*
 * Acts on the task detail's main button. A logged-out user is sent to LoginActivity; otherwise
 * obtain_status picks one of three actions. The action is finishing the screen, cancelling the
 * task, or opening EffectManagerActivity.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.EffectManagerActivity;
import com.cynolix.bang.ui.activity.LoginActivity;

class TaskDetailClickAction implements BindingAction {
    final TaskViewModel viewModel;

    TaskDetailClickAction(TaskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Nothing happens until the task detail has loaded.
        if (viewModel.taskDetail == null) {
            return;
        }

        //未登录，去登陆
        if (TextUtils.isEmpty(UserManager.getUId())) {
            viewModel.startActivity(LoginActivity.class);
            return;
        }
        switch (viewModel.taskDetail.getData().getObtain_status()) {
            case 1:
            case 11:
                // For status 1 or 11 the screen finishes only when repeat_receive is 1; any other
                // value leaves it open.
                if (viewModel.taskDetail.getData().getRepeat_receive() == 1) {
                    viewModel.activity.finish();
                }
                break;
            case 31:
                // Status 31 cancels with argument 0, while status 36 cancels with argument 1.
                viewModel.cancelTask(0);
                break;
            case 36:
                viewModel.cancelTask(1);
                break;
            case 101:
            case 102:
                // Statuses 101 and 102 pass the task id and image_zip to EffectManagerActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("task_id", viewModel.taskDetail.getData().getId());
                bundle.putString("image_zip", viewModel.taskDetail.getData().getImage_zip());
                viewModel.startActivity(EffectManagerActivity.class, bundle);
                break;

            // Any other status, such as 0, does nothing.
            default:
                break;
        }
    }
}
