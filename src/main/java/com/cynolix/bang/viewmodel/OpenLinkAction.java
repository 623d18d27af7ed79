/*
 * Opens the current task's link in CustomWebViewActivity, passed under the url key. It returns
 * silently while taskDetail has not yet been loaded.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class OpenLinkAction implements BindingAction {
    final TaskViewModel owner;

    OpenLinkAction(TaskViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (owner.taskDetail == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("url", owner.taskDetail.getData().getLink());
        owner.startActivity(CustomWebViewActivity.class, bundle);
    }
}
