package com.cynolix.bang.widget.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * WebView with the old-platform safety fixes: below Android 4.2 the system's own JavaScript
 * bridges, which pages could abuse, are removed.
 */
public class SafeWebView extends WebView {

    public SafeWebView(Context context) {
        super(context);
        removeSearchBoxJavaBridge();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeSearchBoxJavaBridge();
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        removeSearchBoxJavaBridge();
    }

    /**
     * On Android 4.2 a WebView can crash while accessibility is on; this switches the
     * accessibility state off for the process there. Other versions are left alone.
     */
    public static void disableAccessibility(Context context) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1 || context == null) {
            return;
        }
        try {
            AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (am == null || !am.isEnabled()) {
                return;
            }
            Method setState = am.getClass().getDeclaredMethod("setState", int.class);
            setState.setAccessible(true);
            setState.invoke(am, 0);
        } catch (Throwable ignored) {
            // Hidden API missing: nothing to switch off.
        }
    }

    private void removeSearchBoxJavaBridge() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
