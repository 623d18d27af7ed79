// Stand-in for NoHttp (com.yanzhenjie.nohttp): one download's settings and state, written from its callers.
package com.yanzhenjie.nohttp.download;

/**
 * Made by NoHttp.createDownloadRequest and run by a DownloadQueue.
 */
public class DownloadRequest {
    private final String url;
    private final String fileDir;
    private final String fileName;
    private final boolean range;
    private final boolean deleteOld;
    private int retryCount;
    private int connectTimeout = 10 * 1000;
    private int readTimeout = 10 * 1000;
    private volatile boolean canceled;
    /** True from being added to a queue until its last callback is sent. */
    volatile boolean started;

    public DownloadRequest(String url, String fileDir, String fileName, boolean range, boolean deleteOld) {
        this.url = url;
        this.fileDir = fileDir;
        this.fileName = fileName;
        this.range = range;
        this.deleteOld = deleteOld;
    }

    public String url() {
        return url;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isRange() {
        return range;
    }

    public boolean isDeleteOld() {
        return deleteOld;
    }

    /**
     * Further attempts after a failed one.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Milliseconds.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Milliseconds.
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Stops the download; a queued or running one answers onCancel. A cancelled request is not run again.
     */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isStarted() {
        return started;
    }
}
