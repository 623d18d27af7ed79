/*
 * Handles item clicks in a CustomAlertView tip dialog for a TaskReleaseDetailViewModel. Positions
 * 1 and 2 do nothing. Position 3 flips the task tip preference stored in UserManager and redraws
 * the left radio image of the clicked TextView to match the new value.
 */
package com.cynolix.bang.viewmodel;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.widget.alert.CustomAlertView;

class TipConfirmListener implements CustomAlertView.OnItemClickListener {
   final TaskReleaseDetailViewModel owner;

   TipConfirmListener(TaskReleaseDetailViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void onItemClick(Object view, int position) {
      if(position != 1 && position != 2) {
         if(position == 3) {
            if(!UserManager.getTaskTip()) {
               Drawable checkedDrawable = this.owner.activity.getResources().getDrawable(R.mipmap.ic_radio_on);
               // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
               // are first set to its minimum size; the same step is repeated for the unchecked
               // image below.
               checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
               ((TextView)view).setCompoundDrawables(checkedDrawable, null, null, null);
               UserManager.setTaskTip(true);
            } else {
               Drawable uncheckedDrawable = this.owner.activity.getResources().getDrawable(R.mipmap.ic_radio);
               uncheckedDrawable.setBounds(0, 0, uncheckedDrawable.getMinimumWidth(), uncheckedDrawable.getMinimumHeight());
               ((TextView)view).setCompoundDrawables(uncheckedDrawable, null, null, null);
               UserManager.setTaskTip(false);
            }
         }
      }

   }
}
