/*
 * Drives the main action button on TaskViewModel's task screen, choosing its behaviour from the
 * task's obtain_status. Nothing happens until taskDetail is loaded, and a user with an empty uid
 * is sent to LoginActivity instead. Status 0 claims the task, either directly or after a dialog
 * when an open-VIP tip is present. Status 2 checks the required data field and then opens a
 * dialog. Statuses 1 and 11, when repeat_receive is not 1, close the screen, as do 3, 10, 12 and
 * 20 to 24. Any other status does nothing.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.utils.ToastUtils;
import com.cynolix.bang.widget.alert.CustomAlertView;

class TaskObtainAction implements BindingAction {
    final TaskViewModel owner;

    TaskObtainAction(TaskViewModel taskDetailViewModel) {
        this.owner = taskDetailViewModel;
    }

    @Override
    public void call() {
        if (owner.taskDetail != null) {
            if (TextUtils.isEmpty(UserManager.getUId())) {
                owner.startActivity(LoginActivity.class);
                return;
            }
            switch (owner.taskDetail.getData().getObtain_status()) {
                case 0:
                    if (TextUtils.isEmpty(owner.taskDetail.getData().getOpen_vip_tip())) {
                        owner.obtainTask();
                        return;
                    } else {
                        // Dialog type 3 puts the base profit in its title and the VIP profit in
                        // its message; VipCentreItemClickListener handles the pick.
                        new CustomAlertView(owner.activity, 3, "确认" + owner.taskDetail.getData().getBase_profit() + "元领取该任务", "升级至达人,该任务赚" + owner.taskDetail.getData().getVip_profit() + "元", new VipCentreItemClickListener(this)).show();
                        return;
                    }
                case 1:
                case 11:
                    // With repeat_receive equal to 1, statuses 1 and 11 ignore the tap instead of
                    // closing the screen.
                    if (owner.taskDetail.getData().getRepeat_receive() != 1) {
                        owner.activity.finish();
                        return;
                    }
                    return;
                case 2:
                    // Blocks only when the field is empty and condata_must is 1. An empty optional
                    // field still reaches the type 9 dialog.
                    if (TextUtils.isEmpty(owner.binding.pointDataEdit.getText().toString()) && owner.taskDetail.getData().getCondata_must() == 1) {
                        ToastUtils.showLong("请填写" + owner.taskDetail.getData().getCondata());
                        return;
                    } else {
                        new CustomAlertView(owner.activity, 9, new TaskRewardClickListener(this)).show();
                        return;
                    }
                case 3:
                    owner.activity.finish();
                    return;
                case 10:
                case 12:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                    // These statuses break to the shared finish below, while every other case
                    // returns inside the switch.
                    break;
                default:
                    return;
            }
            owner.activity.finish();
        }
    }
}
