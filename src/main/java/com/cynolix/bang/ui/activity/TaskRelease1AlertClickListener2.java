/*
 * Handles the item chosen in a CustomAlertView on the first task release screen. Position 2 closes
 * the activity with finish, while position 1 or any other position leaves it open.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.widget.alert.CustomAlertView;

class TaskRelease1AlertClickListener2 implements CustomAlertView.OnItemClickListener {
    final TaskRelease1Activity activity;

    TaskRelease1AlertClickListener2(TaskRelease1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (position == 1) {

        } else if (position == 2) {
            activity.finish();
        }
    }
}
