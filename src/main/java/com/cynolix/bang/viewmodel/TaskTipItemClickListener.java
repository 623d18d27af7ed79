/*
 * Handles taps in a CustomAlertView for TaskViewModel. Item 1 calls the activity's initAlert, and
 * item 2 does nothing. Item 3 flips the task-tip flag stored in UserManager. For item 3 the
 * clicked object must be a TextView, or the cast throws. Its left drawable is swapped so the icon
 * matches the flag just stored.
 */
package com.cynolix.bang.viewmodel;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.widget.alert.CustomAlertView;

//点击事件，判断显示和隐藏提醒信息
class TaskTipItemClickListener implements CustomAlertView.OnItemClickListener {
    final TaskViewModel owner;

    TaskTipItemClickListener(TaskViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object obj, int position) {
        switch (position) {
            case 1:
                owner.activity.initAlert();
                break;
            case 2:

                break;
            case 3:
                // Flag false: vector_check_ok is shown and true is stored. Flag true:
                // vector_check2 is shown and false is stored.
                if (!UserManager.getTaskTip()) {//显示
                    Drawable drawable1 = owner.activity.getResources().getDrawable(R.drawable.vector_check_ok);
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set
                    // first, from the drawable's minimum size.
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    ((TextView) obj).setCompoundDrawables(drawable1, null, null, null);
                    UserManager.setTaskTip(true);
                } else {
                    Drawable drawable1 = owner.activity.getResources().getDrawable(R.drawable.vector_check2);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    ((TextView) obj).setCompoundDrawables(drawable1, null, null, null);
                    UserManager.setTaskTip(false);
                }
                break;
        }
    }
}
