/*
 * Calls TaskRelease1Activity's initAlertRule when the toolbar's more button is tapped, passing
 * nothing and reading nothing else.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.widget.MyToolbar;

class TaskRelease1RuleMoreClickListener implements MyToolbar.onMoreClickListener {

    final TaskRelease1Activity host;

    TaskRelease1RuleMoreClickListener(TaskRelease1Activity host) {
        this.host=host;
    }

    @Override
    public void onMoreClick() {
        host.initAlertRule();
    }
}
