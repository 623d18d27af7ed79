/*
 * Runs an Alipay authorization on whatever thread executes it, then hands the SDK's result map to
 * the login view model's handler.
 */
package com.cynolix.bang.viewmodel;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

class AlipayAuthRunnable implements Runnable {
    final AuthOrderAction owner;
    final String authInfo;

    AlipayAuthRunnable(AuthOrderAction authOrderAction, String authStr) {
        this.owner = authOrderAction;
        this.authInfo = authStr;
    }

    @Override
    public void run() {
        AuthTask authTask = new AuthTask(owner.owner.activity);
        // authV2 is a blocking call, which is why AuthOrderAction starts this runnable on its own
        // thread instead of the main thread.
        Map<String, String> result = authTask.authV2(authInfo, true);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        owner.owner.handler.sendMessage(msg);
    }
}
