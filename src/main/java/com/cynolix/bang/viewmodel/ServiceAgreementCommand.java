/*
 * Opens CustomWebViewActivity on a url built from RetrofitClient.baseUrl and a fixed path, passed
 * under the url key. It does nothing until PayVipViewModel has vipData with non-null data,
 * although the url does not use that data.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class ServiceAgreementCommand implements BindingAction {

    final PayVipViewModel owner;

    ServiceAgreementCommand(PayVipViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

        if (this.owner.vipData == null || this.owner.vipData.getData() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("url", RetrofitClient.baseUrl + "app/xieyi/hyfwxy");
        this.owner.startActivity(CustomWebViewActivity.class, bundle);
    }
}
