/*
 * Handles item clicks on a dialog opened from TaskObtainAction2. Position 1 is ignored. Position 2
 * opens a second CustomAlertView, built with the integer 10, that shows the cash reward and the
 * review cycle from the task detail. Any other position does nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class RewardItemClickListener implements CustomAlertView.OnItemClickListener {
  final TaskObtainAction2 owner;

  RewardItemClickListener(TaskObtainAction2 owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(Object item, int position) {
    if (position == 1)
      return;
    if (position == 2) {
      // The hour count comes from getShenhe_cycle() and becomes the dialog's second text argument.
      String str3 = "奖励将在" + this.owner.owner.taskDetail.getData().getShenhe_cycle() + "小时内审核发放";
      String str2;
      // A privilege above 0 shows vip_profit and anything else shows base_profit, e.g. privilege 0
      // shows base_profit.
      if (this.owner.owner.taskDetail.getData().getPrivilege() > 0) {
        str2 = "奖励现金" + this.owner.owner.taskDetail.getData().getVip_profit();
      } else {
        str2 = "奖励现金" + this.owner.owner.taskDetail.getData().getBase_profit();
      }
      CustomAlertView alertView = new CustomAlertView(this.owner.owner.activity, 10, str2, str3, new DialogItemClickAction(this));
      alertView.show();
    }
  }
}
