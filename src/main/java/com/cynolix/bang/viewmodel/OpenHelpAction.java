/*
 * Opens the help page from the owning UserIndexViewModel. Only when userIndex, its data and a
 * non-empty help_url are all present is the URL passed under key "url" to CustomWebViewActivity;
 * otherwise nothing happens.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class OpenHelpAction implements BindingAction {
  final UserIndexViewModel owner;

  OpenHelpAction(UserIndexViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    if (this.owner.userIndex != null) {
      if (this.owner.userIndex.getData() != null) {
        if (!TextUtils.isEmpty(this.owner.userIndex.getData().getHelp_url())) {

          Bundle bundle = new Bundle();
          bundle.putString("url", this.owner.userIndex.getData().getHelp_url());
          this.owner.startActivity(CustomWebViewActivity.class, bundle);
        }
      }
    }
  }
}
