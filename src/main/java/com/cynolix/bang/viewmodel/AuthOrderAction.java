/*
 * Builds the authorization string from LoginViewModel's static partner, app and token values, then
 * starts the Alipay authorization on a new background thread each time it is called.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.OrderInfoUtil2_0;

import java.util.Map;

class AuthOrderAction implements BindingAction {
    final LoginViewModel owner;

    AuthOrderAction(LoginViewModel loginViewModel) {
        this.owner = loginViewModel;
    }

    @Override
    public void call() {
        // The token is the current Unix time in whole seconds as a string; for example, 12345678
        // ms gives "12345". It is written to the static field before the map that reads it is
        // built.
        LoginViewModel.token = System.currentTimeMillis() / 1000 + "";
        Map<String, String> stringStringMap = OrderInfoUtil2_0.buildAuthInfoMap(LoginViewModel.partnerId, LoginViewModel.appId, LoginViewModel.token, true);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(stringStringMap);
        String info = orderParam + "&" + LoginViewModel.rsaPublicKey;
        Runnable authRunnable = new AlipayAuthRunnable(this, info);
        Thread authThread = new Thread(authRunnable);
        // No reference to the thread is kept, so each call starts an independent thread.
        authThread.start();
    }
}
