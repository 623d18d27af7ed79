/*
 * Sets the owning ShareCodeViewModel's loading flag to true, then shares code_url as an image
 * through ShareUtil with the integer 4 and the model's shareListener.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

import me.shaohui.shareutil.ShareUtil;

class ShareQrCodeAction implements BindingAction {
  final ShareCodeViewModel owner;

  ShareQrCodeAction(ShareCodeViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    this.owner.loading = true;
    ShareUtil.shareImage(this.owner.activity, 4, this.owner.activity.code_url, this.owner.shareListener);
  }
}
