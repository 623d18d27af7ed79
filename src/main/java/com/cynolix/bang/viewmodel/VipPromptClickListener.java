/*
 * Routes dialog clicks from TaskObtainAction2, showing the activity's dialog first for each
 * handled position. Position 1 then calls obtainTask, position 2 then opens VIPCentreActivity, and
 * other positions do nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.ui.activity.VIPCentreActivity;
import com.cynolix.bang.widget.alert.CustomAlertView;

class VipPromptClickListener implements CustomAlertView.OnItemClickListener {
  final TaskObtainAction2 owner;

  VipPromptClickListener(TaskObtainAction2 owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(Object item, int position) {
    if (position == 1) {
      this.owner.owner.activity.showDialog();
      this.owner.owner.obtainTask();
      return;
    }
    if (position == 2) {
      this.owner.owner.activity.showDialog();
      this.owner.owner.startActivity(VIPCentreActivity.class);
      return;
    }
  }
}
