/*
 * Click listener that ReleaseDetailMoreClickListener sets on the popup's report item; its onClick
 * performs no action.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class ReleaseDetailPopupItemTwoListener implements View.OnClickListener {
    final ReleaseDetailMoreClickListener viewHolder;

    ReleaseDetailPopupItemTwoListener(ReleaseDetailMoreClickListener viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
    }
}
