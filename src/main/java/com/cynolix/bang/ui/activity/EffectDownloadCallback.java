/*
 * Receives download events from the NoHttp download queue for EffectManagerActivity and passes
 * only two of them on to the activity's mFileDownloaderHandler as empty messages: 1 when a file
 * finishes and 2 when the download fails. Start, progress and cancel events are ignored.
 */
package com.cynolix.bang.ui.activity;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;

class EffectDownloadCallback implements DownloadListener {
    final EffectManagerActivity activity;

    EffectDownloadCallback(EffectManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(int what) {

    }

    @Override
    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

    }

    @Override
    public void onFinish(int what, String filePath) {
        activity.mFileDownloaderHandler.sendEmptyMessage(1);
    }

    @Override
    public void onDownloadError(int what, Exception exception) {
        activity.mFileDownloaderHandler.sendEmptyMessage(2);
    }

    @Override
    public void onProgress(int what, int progress, long fileCount, long speed) {

    }
}
