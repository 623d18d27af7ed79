// Stand-in for nohttputils (com.lorvono.nohttputils), whose classes the app names only by these short
// names: the configuration of one download batch and its builder, which hands the batch to
// NohttpDownloadService.
package com.lorvono.nohttputils.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lorvono.nohttputils.c.c_2;
import com.lorvono.nohttputils.download.service.NohttpDownloadService;
import com.yanzhenjie.nohttp.download.DownloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Retry count, timeouts and parallel downloads come from the start-up configuration (0 when there is
 * none, which leaves the download defaults).
 */
public class e_2 {
    private final List<com.lorvono.nohttputils.a.a_2> urls;
    private final String fileFolder;
    private final boolean range;
    private final boolean deleteOld;
    private final DownloadListener listener;

    private e_2(a_2 builder) {
        urls = builder.urls;
        fileFolder = builder.fileFolder;
        range = builder.range;
        deleteOld = builder.deleteOld;
        listener = builder.listener;
    }

    /**
     * Further attempts after a failed one.
     */
    public int a() {
        c_2 config = c_2.a();
        return config == null ? 0 : config.d();
    }

    public DownloadListener b() {
        return listener;
    }

    public List<com.lorvono.nohttputils.a.a_2> c() {
        return urls;
    }

    public String d() {
        return fileFolder;
    }

    /**
     * Connect timeout in milliseconds.
     */
    public int e() {
        c_2 config = c_2.a();
        return config == null ? 0 : config.b();
    }

    /**
     * Read timeout in milliseconds.
     */
    public int f() {
        c_2 config = c_2.a();
        return config == null ? 0 : config.c();
    }

    /**
     * Downloads run at the same time.
     */
    public int g() {
        c_2 config = c_2.a();
        return config == null ? 0 : config.e();
    }

    public boolean h() {
        return deleteOld;
    }

    public boolean i() {
        return range;
    }

    /**
     * Collects the batch; a(Activity) hands it to NohttpDownloadService.
     */
    public static class a_2 {
        /** Connections bound for batches not yet finished; all are released when the service is done. */
        private static final List<ServiceConnection> CONNECTIONS = new ArrayList<>();

        private final List<com.lorvono.nohttputils.a.a_2> urls = new ArrayList<>();
        private String fileFolder;
        private boolean range;
        private boolean deleteOld;
        private DownloadListener listener;

        /**
         * Adds a file to download as fileName into the folder.
         */
        public a_2 a(String url, String fileName) {
            urls.add(new com.lorvono.nohttputils.a.a_2(url, fileName));
            return this;
        }

        /**
         * Resume a partial earlier download.
         */
        public a_2 b(boolean range) {
            this.range = range;
            return this;
        }

        /**
         * Download again over a file that is already there.
         */
        public a_2 a(boolean deleteOld) {
            this.deleteOld = deleteOld;
            return this;
        }

        public a_2 a(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(String fileFolder) {
            this.fileFolder = fileFolder;
            return this;
        }

        /**
         * Binds NohttpDownloadService (through the application, so the downloads outlive the activity)
         * and starts the batch there; the binding is released once the service has no task left.
         */
        public void a(Activity activity) {
            final e_2 config = new e_2(this);
            final Context app = activity.getApplicationContext();
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    if (!(binder instanceof NohttpDownloadService.LocalBinder)) {
                        return;
                    }
                    NohttpDownloadService service = ((NohttpDownloadService.LocalBinder) binder).getService();
                    service.setFinishListener(new NohttpDownloadService.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            for (ServiceConnection c : CONNECTIONS) {
                                app.unbindService(c);
                            }
                            CONNECTIONS.clear();
                        }
                    });
                    service.startDownload(config);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            CONNECTIONS.add(connection);
            app.bindService(new Intent(app, NohttpDownloadService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }
}
