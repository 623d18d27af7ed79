/*
 * Makes the back key step back through the web view's history while it has earlier pages.
 */
package com.cynolix.bang.ui.activity;

import android.view.KeyEvent;
import android.view.View;

class CustomWebViewKeyListener implements View.OnKeyListener {

    final CustomWebViewActivity host;

    CustomWebViewKeyListener(CustomWebViewActivity host) {
        this.host=host;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes the key; returning false leaves back for the activity to handle
        // as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK&& host.webView.canGoBack()) {
            //返回上一页面
            host.webView.goBack();
            return true;
        } else {
            return false;
        }
    }

}
