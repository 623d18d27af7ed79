/*
 * Passes the string received from the DownloadSaveImg dialog to CodeUtils.analyzeBitmap, with a
 * QrScanCallback that holds this listener and so can reach its host.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.DownloadSaveImg;
import com.uuzuche.lib_zxing.activity.CodeUtils;

class SaveImageListener implements DownloadSaveImg.OnCertainButtonClickListener {
    final SaveImagePermissionAction host;

    SaveImageListener(SaveImagePermissionAction host) {
        this.host = host;
    }

    @Override
    public void onResult(String url) {
        CodeUtils.analyzeBitmap(url, new QrScanCallback(this));
    }
}
