/*
 * Toggles the task detail toolbar's more menu. On the first click, the popup and its alert, report
 * and share item listeners are built and cached in host.popupWindowItem. After that, each click
 * dismisses the popup if it is showing, or otherwise drops it below the toolbar's more text.
 */
package com.cynolix.bang.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.widget.MyToolbar;
import com.cynolix.bang.widget.window.SimplePopupWindow;

class TaskDetailMoreClickListener implements MyToolbar.onMoreClickListener {

    final TaskDetailActivity host;

    TaskDetailMoreClickListener(TaskDetailActivity host) {
        this.host=host;
    }

    @Override
    public void onMoreClick() {
        if (host.popupWindowItem == null) {
            View v = LayoutInflater.from(host).inflate(R.layout.item_task_detail_more, null);
            host.popupWindowItem = new SimplePopupWindow(host, v);
            v.findViewById(R.id.item_popup_task_detail_alert).setOnClickListener(new TaskDetailPopupAlertListener(this));
            v.findViewById(R.id.item_popup_task_detail_report).setOnClickListener(new TaskDetailReportListener(this));
            v.findViewById(R.id.item_popup_task_detail_share).setOnClickListener(new TaskDetailShareListener(this));
        }
        if (host.popupWindowItem.isShowing()) {
            host.popupWindowItem.dismiss();
        } else {
            // Anchored under the more text with no horizontal offset and a 1-pixel vertical
            // offset.
            host.popupWindowItem.showAsDropDown(host.binding.toolbar.getMoreTv(), 0, 1);
        }
    }

}
