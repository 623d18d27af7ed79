/*
 * Opens the in-app web view on the about page. The address is app/about appended directly to
 * RetrofitClient.baseUrl, and it is passed in a Bundle under the key url.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class OpenAboutAction implements BindingAction {
    final SettingViewModel owner;

    OpenAboutAction(SettingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("url", RetrofitClient.baseUrl + "app/about");
        owner.startActivity(CustomWebViewActivity.class, bundle);
    }
}
