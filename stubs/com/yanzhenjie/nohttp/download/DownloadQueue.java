// Stand-in for NoHttp (com.yanzhenjie.nohttp): runs downloads over HttpURLConnection on background threads
// and delivers the listener callbacks on the main thread.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadQueue {
    /** Suffix of the part file a download writes before it is renamed to its name. */
    private static final String PART_SUFFIX = ".nohttp";

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "NoHttpDownload");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Queues the download; what comes back in every callback of listener.
     */
    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        request.started = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(what, request, listener);
            }
        });
    }

    /** Stops the queue: running downloads are interrupted and no queued one starts. */
    public void stop() {
        executor.shutdownNow();
    }

    private void download(int what, DownloadRequest request, DownloadListener listener) {
        File dir = new File(request.getFileDir());
        File target = new File(dir, request.getFileName());
        File part = new File(dir, request.getFileName() + PART_SUFFIX);
        if (request.isCanceled()) {
            postCancel(what, request, listener);
            return;
        }
        if (target.exists()) {
            if (request.isDeleteOld()) {
                target.delete();
            } else {
                postFinish(what, request, listener, target.getAbsolutePath());
                return;
            }
        }
        if (!request.isRange()) {
            part.delete();
        }
        IOException failure = null;
        for (int attempt = 0; attempt <= request.getRetryCount(); attempt++) {
            try {
                if (transfer(what, request, listener, part)) {
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("Cannot rename " + part + " to " + target);
                    }
                    postFinish(what, request, listener, target.getAbsolutePath());
                } else {
                    postCancel(what, request, listener);
                }
                return;
            } catch (IOException e) {
                failure = e;
                if (request.isCanceled()) {
                    postCancel(what, request, listener);
                    return;
                }
            }
        }
        postError(what, request, listener, failure);
    }

    /**
     * Writes the response into part, resuming from its length when the request allows it.
     * Returns false when the request was cancelled on the way.
     */
    private boolean transfer(final int what, DownloadRequest request, final DownloadListener listener,
                             File part) throws IOException {
        File dir = part.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + dir);
        }
        long rangeSize = request.isRange() && part.exists() ? part.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
        try {
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            connection.setInstanceFollowRedirects(true);
            if (rangeSize > 0) {
                connection.setRequestProperty("Range", "bytes=" + rangeSize + "-");
            }
            int code = connection.getResponseCode();
            final boolean isResume = code == HttpURLConnection.HTTP_PARTIAL && rangeSize > 0;
            if (code == 416) {
                // The part file does not fit the resource any more: start over on the next attempt.
                part.delete();
            }
            if (code != HttpURLConnection.HTTP_OK && !isResume) {
                throw new IOException("Server answered " + code + " for " + request.url());
            }
            if (!isResume) {
                rangeSize = 0;
            }
            long length = connection.getContentLengthLong();
            final long allCount = length < 0 ? 0 : rangeSize + length;
            final long startSize = rangeSize;
            final Headers headers = new Headers(connection.getHeaderFields());
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(what, isResume, startSize, headers, allCount);
                }
            });

            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part, isResume);
            try {
                byte[] buffer = new byte[8192];
                long fileCount = rangeSize;
                long lastTime = System.currentTimeMillis();
                long lastCount = fileCount;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.isCanceled()) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    fileCount += read;
                    int progress = allCount > 0 ? (int) (fileCount * 100 / allCount) : 0;
                    long now = System.currentTimeMillis();
                    if (progress != lastProgress || now - lastTime >= 1000) {
                        long elapsed = Math.max(1, now - lastTime);
                        final long speed = (fileCount - lastCount) * 1000 / elapsed;
                        final int sentProgress = progress;
                        final long sentCount = fileCount;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(what, sentProgress, sentCount, speed);
                            }
                        });
                        lastProgress = progress;
                        lastTime = now;
                        lastCount = fileCount;
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return !request.isCanceled();
        } finally {
            connection.disconnect();
        }
    }

    private void postFinish(final int what, final DownloadRequest request, final DownloadListener listener,
                            final String filePath) {
        request.started = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(what, filePath);
            }
        });
    }

    private void postCancel(final int what, final DownloadRequest request, final DownloadListener listener) {
        request.started = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(what);
            }
        });
    }

    private void postError(final int what, final DownloadRequest request, final DownloadListener listener,
                           final Exception exception) {
        request.started = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadError(what, exception);
            }
        });
    }

    private void post(Runnable callback) {
        mainHandler.post(callback);
    }
}
