/*
 * Responds to the more button in the toolbar of the second task release screen by calling the
 * activity's initAlertRule.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.widget.MyToolbar;

class TaskRelease2MoreClickListener implements MyToolbar.onMoreClickListener {
    final TaskRelease2Activity activity;

    TaskRelease2MoreClickListener(TaskRelease2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        activity.initAlertRule();
    }
}
