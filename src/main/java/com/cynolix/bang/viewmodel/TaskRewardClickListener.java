/*
 * Handles the pick in the type 9 dialog that TaskObtainAction opens for status 2. Only position 2
 * does anything: it opens a type 10 dialog. The title shows the VIP profit when privilege is above
 * 0 and the base profit otherwise, and the message gives the review period in hours from
 * shenhe_cycle.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class TaskRewardClickListener implements CustomAlertView.OnItemClickListener {
    final TaskObtainAction owner;

    TaskRewardClickListener(TaskObtainAction taskObtainAction) {
        this.owner = taskObtainAction;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position != 1 && position == 2) {
            String title;
            String message = "奖励将在" + owner.owner.taskDetail.getData().getShenhe_cycle() + "小时内审核发放";
            if (owner.owner.taskDetail.getData().getPrivilege() > 0) {
                title = "奖励现金" + owner.owner.taskDetail.getData().getVip_profit();
            } else {
                title = "奖励现金" + owner.owner.taskDetail.getData().getBase_profit();
            }
            new CustomAlertView(owner.owner.activity, 10, title, message, new ShopItemClickListener(this)).show();
        }
    }
}
