/*
 * Copies the owning TaskStepViewModel's step description to the system clipboard as plain text
 * under the label "Label", then shows a long toast confirming the copy.
 */
package com.cynolix.bang.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class CopyDescribeAction implements BindingAction {
  final TaskStepViewModel owner;

  CopyDescribeAction(TaskStepViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    ((ClipboardManager) this.owner.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", this.owner.stepContent.getDescribe()));
    ToastUtils.showLong("已复制到剪贴板");
  }
}
