/*
 * Click listener that ReleaseDetailMoreClickListener sets on the popup's share item; its onClick
 * performs no action.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class ReleaseDetailPopupItemThreeListener implements View.OnClickListener {
    final ReleaseDetailMoreClickListener viewHolder;

    ReleaseDetailPopupItemThreeListener(ReleaseDetailMoreClickListener viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
    }
}
