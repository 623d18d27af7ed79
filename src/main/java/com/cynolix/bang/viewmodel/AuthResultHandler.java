/*
 * Handles the message carrying an Alipay authorization result. A message whose what is 2 is parsed
 * into an AuthResult; on success it logs in through the login view model, otherwise it shows a
 * toast. Messages with other what values are ignored.
 */
package com.cynolix.bang.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cynolix.bang.entity.AuthResult;

import java.util.Map;

class AuthResultHandler extends Handler {
    final LoginViewModel viewModel;

    AuthResultHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            AuthResult authResult = new AuthResult((Map) msg.obj, true);
            // Both the status "9000" and the code "200" must match. If either differs, the result
            // counts as a failure.
            if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                viewModel.loginAlipay("alipay", authResult.getAlipayOpenId());
            } else {
                Toast.makeText(viewModel.activity, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
