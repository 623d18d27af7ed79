package com.cynolix.bang.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * App update: downloads the APK with the system DownloadManager, and installs it once the
 * download-complete broadcast arrives (intallApk).
 */
public class DownLoadBuilder {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * Id of the last download started here; -1 before any.
     */
    private static long downloadId = -1;

    private DownLoadBuilder(Builder builder) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(builder.url));
        request.setAllowedNetworkTypes(builder.wifiOnly
                ? DownloadManager.Request.NETWORK_WIFI
                : DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(builder.name);
        request.setDescription(builder.description);
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(builder.context, Environment.DIRECTORY_DOWNLOADS, builder.name + ".apk");
        DownloadManager manager = (DownloadManager) builder.context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
    }

    /**
     * Opens the package installer on the finished download. Does nothing when no download was
     * started or it has not succeeded.
     */
    public static void intallApk(Context context) {
        if (downloadId == -1) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        boolean done = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                done = status == DownloadManager.STATUS_SUCCESSFUL;
            }
            cursor.close();
        }
        if (!done) {
            return;
        }
        // A content Uri from the download provider, readable by the installer with the grant.
        Uri apkUri = manager.getUriForDownloadedFile(downloadId);
        if (apkUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private boolean wifiOnly;
        private String name;
        private String description;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * True limits the download to Wi-Fi.
         */
        public Builder isWiFi(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        /**
         * Title in the download notification, also the APK's file name.
         */
        public Builder addDownLoadName(String name) {
            this.name = name;
            return this;
        }

        public Builder addDscription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Starts the download.
         */
        public DownLoadBuilder builder() {
            return new DownLoadBuilder(this);
        }
    }
}
