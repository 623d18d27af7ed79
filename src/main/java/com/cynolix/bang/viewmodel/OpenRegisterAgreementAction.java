/*
 * Opens CustomWebViewActivity with a "url" extra made of RetrofitClient.baseUrl and the path
 * app/xieyi/zcxy, started through the ItemStateViewModel's startActivity.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class OpenRegisterAgreementAction implements BindingAction {
    final ItemStateViewModel viewModel;

    OpenRegisterAgreementAction(ItemStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("url", RetrofitClient.baseUrl + "app/xieyi/zcxy");
        this.viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }
}
