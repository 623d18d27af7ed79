/*
 * Copies the current task's link to the system clipboard as a raw URI clip and confirms with a
 * long toast. It does nothing while the owner's taskDetail is still null.
 */
package com.cynolix.bang.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class CopyLinkAction implements BindingAction {
    final TaskViewModel owner;

    CopyLinkAction(TaskViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (owner.taskDetail == null)
            return;
        ClipboardManager clipboardManager = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed text, and the link string is passed through Uri.parse as is.
        ClipData clipData = ClipData.newRawUri("Label", Uri.parse(owner.taskDetail.getData().getLink()));
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showLong("链接已复制到剪贴板");
    }
}
