/*
 * Toolbar extra-button handler on the withdraw screen that opens WithdrawRecordActivity.
 */
package com.cynolix.bang.ui.activity;

import android.content.Intent;

import com.cynolix.bang.widget.MyToolbar;

class WithdrawMoreClickListener implements MyToolbar.onMoreClickListener {
    final WithdrawActivity activity;

    WithdrawMoreClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        activity.startActivity(new Intent(activity, WithdrawRecordActivity.class));
    }
}
