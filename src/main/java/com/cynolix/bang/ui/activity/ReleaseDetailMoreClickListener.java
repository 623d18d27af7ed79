/*
 * Toggles the overflow popup on the task release detail toolbar. The popup is built on the first
 * click and kept in the activity's popupWindowItem, so later clicks reuse the same instance and
 * only show or dismiss it.
 */
package com.cynolix.bang.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.databinding.TaskReleaseDetailBinding;
import com.cynolix.bang.widget.MyToolbar;
import com.cynolix.bang.widget.window.SimplePopupWindow;

class ReleaseDetailMoreClickListener implements MyToolbar.onMoreClickListener {
    final TaskReleaseDetailActivity activity;

    ReleaseDetailMoreClickListener(TaskReleaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        if (activity.popupWindowItem == null) {
            // The three item listeners are attached only inside this branch, so each popup
            // instance is wired once.
            View ppView = LayoutInflater.from(activity).inflate(R.layout.popup_task_right_item, null);
            activity.popupWindowItem = new SimplePopupWindow(activity, ppView);
            ppView.findViewById(R.id.item_popup_task_detail_alert).setOnClickListener(new ReleaseDetailPopupItemOneListener(this));
            ppView.findViewById(R.id.item_popup_task_detail_report).setOnClickListener(new ReleaseDetailPopupItemTwoListener(this));
            ppView.findViewById(R.id.item_popup_task_detail_share).setOnClickListener(new ReleaseDetailPopupItemThreeListener(this));
        }

        if (activity.popupWindowItem.isShowing()) {
            activity.popupWindowItem.dismiss();
        } else {
            // The popup is anchored below the toolbar's more view, with no horizontal shift and a
            // one pixel vertical offset.
            activity.popupWindowItem.showAsDropDown(((TaskReleaseDetailBinding) activity.binding).toolbar.getMoreTv(), 0, 1);
        }
    }
}
