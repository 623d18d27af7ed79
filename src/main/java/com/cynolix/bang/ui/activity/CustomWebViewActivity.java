/*
 * Shows a web page whose address arrives as "url" in the launching bundle. onCreate inflates the
 * layout, and initAndLoad finds the views and applies the shared WebConstantsUtil settings. It
 * then installs the view client, a chrome client that updates the progress bar and title, and a
 * key listener. Finally it exposes NativeInterface to page scripts as "javaobj" and loads the url.
 * onPause and onResume pause and resume the WebView and its timers, and onDestroy tears the
 * WebView down.
 */
package com.cynolix.bang.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.widget.LoadingLayout;
import com.cynolix.bang.widget.webview.NativeInterface;
import com.cynolix.bang.widget.webview.SafeWebView;
import com.cynolix.bang.widget.webview.WebConstantsUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class CustomWebViewActivity extends RxAppCompatActivity {

    private LinearLayout rootLayout;
    private ProgressBar progressBar;
    private TextView titleView;
    /**
     * Package-visible, unlike the other views; onDestroy sets it to null at the end of teardown.
     */
    SafeWebView webView;
    private String url;
    private LoadingLayout loadingLayout;

    /**
     * Created with the field, so it already exists when setupWebView attaches it.
     */
    View.OnKeyListener keyListener = new CustomWebViewKeyListener(this);

    private void setupWebView() {
        webView.setWebViewClient(new WebConstantsUtil.SafeWebViewClient(this, new CustomWebViewClientListener(this)));
        webView.setWebChromeClient(new WebConstantsUtil.SafeWebChromeClient(progressBar, titleView));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setOnKeyListener(keyListener);
    }

    private void initAndLoad() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        url = bundleExtra.getString("url");
        LogUtils.e("url===" + url);
        rootLayout = (LinearLayout) this.findViewById(com.cynolix.bang.R.id.webView_rootLayout);
        titleView = (TextView) this.findViewById(R.id.title);
        progressBar = (ProgressBar) this.findViewById(com.cynolix.bang.R.id.progressBar);
        webView = (SafeWebView) this.findViewById(com.cynolix.bang.R.id.webView);
        loadingLayout = LoadingLayout.wrap(webView);

        SafeWebView.disableAccessibility(getApplicationContext());
        // Settings are applied before the clients, the script interface and loadUrl, so the first
        // page loads with them.
        WebConstantsUtil.initWebSettings(this, webView, this.url);
        setupWebView();
        // The interface is added before loadUrl, so scripts on the first page can already call
        // javaobj.
        addJsInterface();
        webView.loadUrl(this.url);
        // The content is shown at once instead of a loading view; page progress appears in the
        // progress bar passed to the chrome client.
        this.loadingLayout.showContent();

    }

    private void addJsInterface() {
        webView.addJavascriptInterface(new NativeInterface(this), "javaobj");
    }

    /**
     * Public and taking a View, which is the signature an android:onClick attribute needs. It
     * steps back through the page history while there is any, and closes the activity only from
     * the first page.
     */
    public void goBackClick(View view){
            if (webView.canGoBack() ) {
                webView.goBack();
            } else {
                finish();
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cynolix.bang.R.layout.activity_custom_web_view);
        initAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The root layout is emptied first, which detaches the WebView from the view tree before
        // it is destroyed.
        if (this.rootLayout != null) {
            rootLayout.removeAllViews();
        }

        // Teardown order: stop loading; clear find matches, history, SSL choices and the cache
        // (true also deletes disk files); replace the page with about:blank; drop child views;
        // destroy; then null the field.
        if (this.webView != null) {
            webView.stopLoading();
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            // Below API 18 the script interface is removed explicitly before destroy.
            if (Build.VERSION.SDK_INT < 18) {
                webView.removeJavascriptInterface("javaobj");
            }
            webView.destroy();
            webView = null;
        }

        if (progressBar != null) {
            progressBar = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers is process-wide and pauses JavaScript timers in every WebView, so onResume's
        // resumeTimers must balance it or other WebViews stay paused.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
