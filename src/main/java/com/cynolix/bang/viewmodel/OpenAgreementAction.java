/*
 * Opens the agreement page in CustomWebViewActivity through the view model. The Bundle's url entry
 * is RetrofitClient.baseUrl with a fixed relative path appended.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class OpenAgreementAction implements BindingAction {
    final LoginViewModel viewModel;

    OpenAgreementAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle2 = new Bundle();
        bundle2.putString("url", RetrofitClient.baseUrl + "app/xieyi/zcxy");
        viewModel.startActivity(CustomWebViewActivity.class, bundle2);
    }
}
