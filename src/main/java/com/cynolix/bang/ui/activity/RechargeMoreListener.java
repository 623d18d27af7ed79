/*
 * Toolbar right-hand action for RechargeActivity; it opens RechargeRecordActivity in a plain
 * Intent with no extras.
 */
package com.cynolix.bang.ui.activity;

import android.content.Intent;

import com.cynolix.bang.widget.MyToolbar;

class RechargeMoreListener implements MyToolbar.onMoreClickListener {
    final RechargeActivity activity;

    RechargeMoreListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        Intent intent = new Intent(activity, com.cynolix.bang.ui.activity.RechargeRecordActivity.class);
        activity.startActivity(intent);
    }
}
