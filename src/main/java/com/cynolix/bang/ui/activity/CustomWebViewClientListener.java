/*
 * Receives page-start and load-error events from the web view client for CustomWebViewActivity and
 * takes no action on either.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.widget.webview.WebConstantsUtil;

class CustomWebViewClientListener implements WebConstantsUtil.OnWebViewClientListener {

    final CustomWebViewActivity host;

    CustomWebViewClientListener(CustomWebViewActivity host) {
        this.host=host;
    }


    @Override
    public void onPageStarted(String url) {

    }


    @Override
    public void onReceivedError() {

    }

}
