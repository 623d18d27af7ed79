package com.cynolix.bang.widget.webview;

import android.app.Activity;

/**
 * Object the web page sees as "javaobj". The page's calls into it are not known from the app,
 * so it exposes no @JavascriptInterface methods.
 */
public class NativeInterface {

    private final Activity activity;

    public NativeInterface(Activity activity) {
        this.activity = activity;
    }
}
