/*
 * Download listener for a TaskItemViewModel2 that reports the result through the owner's handler:
 * message 1 when finished, message 2 on error.
 */
package com.cynolix.bang.viewmodel;

class UploadCallback implements com.yanzhenjie.nohttp.download.DownloadListener {
    final TaskItemViewModel2 owner;

    UploadCallback(TaskItemViewModel2 owner) {
        this.owner = owner;
    }

    /**
     * Progress, start and cancel events send nothing, so a cancelled download produces neither
     * message.
     */
    public void onProgress(int what, int progress, long count, long speed) {}

    public void onStart(int what, boolean resumed, long rangeSize, com.yanzhenjie.nohttp.Headers headers, long totalLength) {}

    public void onFinish(int what, String result) {
        owner.handler.sendEmptyMessage(1);
    }

    public void onDownloadError(int what, Exception exception) {
        owner.handler.sendEmptyMessage(2);
    }

    public void onCancel(int what) {}

}
