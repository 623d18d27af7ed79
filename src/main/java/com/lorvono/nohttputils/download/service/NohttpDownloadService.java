package com.lorvono.nohttputils.download.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.SparseArray;

import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;

import com.lorvono.nohttputils.a.g_2;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * <p>Description: 下载服务
 */
public class NohttpDownloadService extends Service implements DownloadListener {
    /**
     * Lives as long as the service. A LocalBinder is created on the first bind, and every later
     * bind returns the same one.
     */
    private LocalBinder binder;
    /**
     * Keyed by the task id from g_2. A download callback's what is this key, so onFinish(what, filePath)
     * removes by it.
     */
    private SparseArray<DownloadRequest> tasks;
    private Hashtable<String, Integer> taskIds;
    private DownloadQueue scheduler;
    private int concurrency;
    private DownloadListener listener;
    private OnFinishListener finishListener;
    /**
     * 添加任务队列
     */
    private void addTasks(com.lorvono.nohttputils.a.e_2 queue) {
        // A null or empty list returns early. Nothing is created, no listener gets a call, and
        // dispatchTasks is not run.
        List<com.lorvono.nohttputils.a.a_2> as = queue.c();
        if (null == as || as.isEmpty())
            return;

        // Both maps are created lazily. tasks is set back to null when the last download finishes,
        // so it is rebuilt here.
        if (tasks == null)
            tasks = new SparseArray<>();
        if (taskIds == null)
            taskIds = new Hashtable<>();

        // Passes g_2 the id found by lastTaskId(), which is 1 when no ids are stored yet.
        g_2.a().a(lastTaskId());//设置最后一个任务id
        for (int i = 0; i < as.size(); i++) {
            com.lorvono.nohttputils.a.a_2 d = as.get(i);
            String url = d.a();
            //取出taskId
            int taskIndex = g_2.a().a(taskIds, url);
            DownloadRequest task = tasks.get(taskIndex);
            //判断之前是否存在过任务，如果存在则判断url是否相同，如果不同则取消之前的任务，否则让原来的任务执行
            if (task != null) {
                // A stored task with a different url is cancelled and dropped, and a new task for
                // the url takes its key. A stored task with the same url is kept and
                // dispatched again below.
                if (!url.equals(task.url())) {//url不一致
                    tasks.get(taskIndex).cancel();
                    tasks.remove(taskIndex);
                    task = null;
                }
            }
            if (task == null) {
                task = NoHttp.createDownloadRequest(url, queue.d(), d.b(), queue.i(), queue.h());
                int timeout = queue.e();
                // A value of zero or less leaves the task's own default for timeout, retry and
                // thread count.
                if (timeout > 0)
                    task.setConnectTimeout(timeout);
                int retry = queue.a();
                if (retry > 0)
                    task.setRetryCount(retry);
                int threadCount = queue.f();
                if (threadCount > 0)
                    task.setReadTimeout(threadCount);
                tasks.put(taskIndex, task);
            }
        }
        dispatchTasks();//分发任务
    }

    /**
     * 获取调度
     */
    private DownloadQueue obtainScheduler() {
        // A concurrency of zero or less falls back to the task count at the first call. The
        // scheduler is built once, so later concurrency values never reach it.
        concurrency = concurrency <= 0 ? tasks.size() : concurrency;
        if (scheduler == null) {
            scheduler = NoHttp.newDownloadQueue(concurrency);
        }
        return scheduler;
    }

    /**
     * 最后一个任务id，没有任务时为1
     */
    private int lastTaskId() {
        int taskId = 1;
        // Keeps the value of the last entry in Hashtable iteration order, which is not insertion
        // order.
        Iterator<Entry<String, Integer>> it = taskIds.entrySet().iterator();
        if (!taskIds.isEmpty()) {
            while (it.hasNext()) {
                Entry<String, Integer> tmp = it.next();
                taskId = tmp.getValue();
            }
        }
        return taskId;
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null)
            binder = new LocalBinder();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        cancelAll();
        if (scheduler != null) {
            scheduler.stop();
            scheduler = null;
        }
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public NohttpDownloadService getService() {
            return NohttpDownloadService.this;
        }
    }

    /**
     * 开始下载
     */
    public void startDownload(com.lorvono.nohttputils.a.e_2 queue) {
        // Each call replaces the listener and the concurrency used for the whole service.
        this.listener = queue.b();
        this.concurrency = queue.g();
        addTasks(queue);
    }

    /**
     * 取消所有任务
     */
    public void cancelAll() {
        if (tasks != null && tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                DownloadRequest task = tasks.valueAt(i);
                if (task == null) continue;
                // Only tasks for which isCanceled() is false are cancelled. Entries stay in the map.
                if (!task.isCanceled()) {
                    task.cancel();
                }
            }
        }
    }

    //下载监听

    @Override
    public void onDownloadError(int what, Exception e) {
        if (listener != null) {
            listener.onDownloadError(what, e);
        }
    }

    @Override
    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
        if (listener != null) {
            listener.onStart(what, isResume, rangeSize, responseHeaders, allCount);
        }
    }

    @Override
    public void onProgress(int what, int progress, long fileCount, long speed) {
        if (listener != null)
            listener.onProgress(what, progress, fileCount, speed);
    }

    @Override
    public void onFinish(int what, String filePath) {
        // Removes the finished task before the listeners run. onFinish fires only when a finish
        // listener is set and no task is left. tasks is then set to null.
        tasks.remove(what);
        if (listener != null) {
            listener.onFinish(what, filePath);
        }

        if (finishListener != null) {
            if (tasks.size() <= 0) {
                tasks = null;
                finishListener.onFinish();
            }
        }
    }

    @Override
    public void onCancel(int what) {
        if (listener != null) {
            listener.onCancel(what);
        }
    }

    public void dispatchTasks() {
        if (tasks.size() > 0) {
            for (int j = 0; j < tasks.size(); j++) {
                // Iterates by index over the keys, so the key and the task stay paired. A task for
                // which isCanceled() is true is rebuilt with the same url, file name and settings, and it
                // replaces the old entry under the same key.
                int downId = tasks.keyAt(j);
                DownloadRequest task = tasks.get(downId);
                if (task.isCanceled()) {
                    int p = task.getRetryCount();
                    int min = task.getConnectTimeout();
                    int threadCount = task.getReadTimeout();
                    task = NoHttp.createDownloadRequest(task.url(), task.getFileDir(), task.getFileName(), task.isRange(), task.isDeleteOld());
                    task.setRetryCount(p);
                    task.setConnectTimeout(min);
                    task.setReadTimeout(threadCount);
                    tasks.put(downId, task);
                }
                // A task for which isStarted() is true is not handed to the scheduler. Every task that is
                // handed over reports back through this service.
                if (task.isStarted()) {
                    continue;
                }
                obtainScheduler().add(downId, task, this);
            }
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
