// Stand-in for NoHttp (com.yanzhenjie.nohttp): the factory of download requests and download queues.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;

public class NoHttp {

    private NoHttp() {
    }

    /**
     * A download of url into fileFolder/filename. isRange resumes a partial earlier download;
     * isDeleteOld downloads again over a file that is already there instead of answering with it.
     */
    public static DownloadRequest createDownloadRequest(String url, String fileFolder, String filename,
                                                        boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, fileFolder, filename, isRange, isDeleteOld);
    }

    /**
     * A queue running at most threadPoolSize downloads at once.
     */
    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }
}
