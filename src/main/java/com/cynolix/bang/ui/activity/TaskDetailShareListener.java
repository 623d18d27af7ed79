/*
 * Closes the more menu. Only when the loaded task detail has a non-empty share URL does it build a
 * new ShareBottomView from the task's share title, description and URL and show it.
 */
package com.cynolix.bang.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cynolix.bang.widget.window.ShareBottomView;

class TaskDetailShareListener implements View.OnClickListener {

    final TaskDetailMoreClickListener host;

    TaskDetailShareListener(TaskDetailMoreClickListener host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.host.popupWindowItem.dismiss();

        // The task detail data must already be loaded when this runs, since its share fields are
        // read directly.
        if (!TextUtils.isEmpty(host.host.viewModel.taskDetail.getData().getShare_url())) {
            host.host.shareBoard = new ShareBottomView(host.host,
                   host.host.viewModel.taskDetail.getData().getShare_title()
                    , host.host.viewModel.taskDetail.getData().getShare_describe(),
                    host.host.viewModel.taskDetail.getData().getShare_url()
                    , "");
            // Anchored to the window's decor view with Gravity.BOTTOM and no offset, so the sheet
            // sits at the bottom of the screen.
            host.host.shareBoard.showAtLocation(host.host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

}
