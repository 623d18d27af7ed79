/*
 * Handles choices in a CustomAlertView shown from TaskRewardClickListener. Only item 2 acts,
 * calling completeTask(1) on the owner two levels up; any other item does nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class ShopItemClickListener implements CustomAlertView.OnItemClickListener {
    final TaskRewardClickListener clickListener;

    ShopItemClickListener(TaskRewardClickListener taskRewardClickListener) {
        this.clickListener = taskRewardClickListener;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (i != 1 && i == 2) {
            this.clickListener.owner.owner.completeTask(1);
        }
    }
}
