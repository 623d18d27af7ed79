/*
 * Receives the text decoded from a QR code image. An http or https URL opens CustomWebViewActivity
 * with that URL, and any other text shows a failure toast. The activity used as context is reached
 * through the chain owner.host.listener.viewModel.activity.
 */
package com.cynolix.bang.viewmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.cynolix.bang.ui.activity.CustomWebViewActivity;

class QrScanCallback implements com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback {
    final SaveImageListener owner;

    QrScanCallback(SaveImageListener saveImageListener) {
        this.owner = saveImageListener;
    }

    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
        if (!isWebUrl(result)) {
            onAnalyzeFailed();
            return;
        }
        Intent intent = new Intent(owner.host.listener.viewModel.activity, CustomWebViewActivity.class);
        Bundle bundle = new Bundle();
        // The URL is nested in a Bundle stored under the extra key "bundle", so the receiver reads
        // getBundleExtra("bundle") and then "url". The untrimmed text is passed on.
        bundle.putString("url", result);
        intent.putExtra("bundle", bundle);
        owner.host.listener.viewModel.activity.startActivity(intent);
    }

    @Override
    public void onAnalyzeFailed() {
        Toast.makeText(owner.host.listener.viewModel.activity, "解析二维码失败", Toast.LENGTH_LONG).show();
    }

    private static boolean isWebUrl(String text) {
        if (text == null) {
            return false;
        }
        String scheme = Uri.parse(text.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
