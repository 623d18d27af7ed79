package com.cynolix.bang.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Settings and clients for the app's web pages.
 */
public class WebConstantsUtil {

    private WebConstantsUtil() {
    }

    /**
     * JavaScript and DOM storage on, default caching, pages fitted to the screen, pinch zoom
     * without the on-screen zoom buttons.
     */
    public static void initWebSettings(Activity ctx, WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public interface OnWebViewClientListener {
        void onPageStarted(String url);

        void onReceivedError();
    }

    /**
     * Keeps http(s) links in the web view and hands other schemes (tel:, app links) to the
     * system; reports page starts and main-page load errors to the listener.
     */
    public static class SafeWebViewClient extends WebViewClient {
        private final Activity activity;
        private final OnWebViewClientListener listener;

        public SafeWebViewClient(Activity activity, OnWebViewClientListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app handles this scheme; the link is ignored.
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.onPageStarted(url);
            }
        }

        /**
         * Called for errors of the page itself (on newer platforms the default handler of the
         * request-based callback forwards only main-frame errors here).
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onReceivedError();
            }
        }
    }

    /**
     * Shows the load progress in the bar (hidden when done) and the page title in the text view.
     */
    public static class SafeWebChromeClient extends WebChromeClient {
        private final ProgressBar progressBar;
        private final TextView titleView;

        public SafeWebChromeClient(ProgressBar progressBar, TextView titleView) {
            this.progressBar = progressBar;
            this.titleView = titleView;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleView != null && title != null) {
                titleView.setText(title);
            }
        }
    }
}
