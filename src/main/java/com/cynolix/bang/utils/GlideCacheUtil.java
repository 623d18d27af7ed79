/*
 * A lazily created, stateless singleton. getCacheSize walks Glide's photo cache folder
 * recursively, adds up the file lengths and formats the total with one decimal and a unit.
 * clearImageAllCache chooses threads by whether the caller is on the main looper, because Glide's
 * disk clearing has to run off the main thread and memory clearing on it.
 */
package com.cynolix.bang.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image cache, for the settings screen.
 */
public final class GlideCacheUtil {

    private static GlideCacheUtil sInstance;

    private GlideCacheUtil() {
    }

    public static synchronized GlideCacheUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GlideCacheUtil();
        }
        return sInstance;
    }

    /**
     * Clears the disk cache on a background thread and the memory cache on the main thread.
     */
    public void clearImageAllCache(final Context context) {
        final Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(app).clearDiskCache();
                }
            }).start();
            Glide.get(app).clearMemory();
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    /**
     * Size of the disk cache folder, e.g. "0.0B", "12.3KB", "1.2MB".
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context.getApplicationContext());
        // A null folder counts as 0 bytes and gives "0.0B".
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, which then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        // For example, 1,300,000 bytes becomes 1269.5 KB and then about 1.24, giving "1.2MB".
        // Sizes past TB stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
