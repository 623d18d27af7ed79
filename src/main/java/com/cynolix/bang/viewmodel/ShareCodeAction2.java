/*
 * Clears the owning ShareCodeViewModel's loading flag, then shares the activity's code_url as an
 * image through ShareUtil, with the integer 3, reporting to the model's shareListener.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

import me.shaohui.shareutil.ShareUtil;

class ShareCodeAction2 implements BindingAction {
  final ShareCodeViewModel owner;

  ShareCodeAction2(ShareCodeViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    this.owner.loading = false;
    ShareUtil.shareImage(this.owner.activity, 3, this.owner.activity.code_url, this.owner.shareListener);
  }
}
