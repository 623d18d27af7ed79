/*
 * Opens the contact page from the owning UserIndexViewModel. Only when userIndex, its data and a
 * non-empty contact_url are all present does the URL go under key "url" into a Bundle for
 * CustomWebViewActivity; otherwise the call silently does nothing.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class OpenContactAction implements BindingAction {
  final UserIndexViewModel owner;

  OpenContactAction(UserIndexViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    if (this.owner.userIndex != null) {
      if (this.owner.userIndex.getData() != null) {
        if (!TextUtils.isEmpty(this.owner.userIndex.getData().getContact_url())) {

          Bundle bundle = new Bundle();
          bundle.putString("url", this.owner.userIndex.getData().getContact_url());
          this.owner.startActivity(CustomWebViewActivity.class, bundle);
        }
      }
    }
  }
}
