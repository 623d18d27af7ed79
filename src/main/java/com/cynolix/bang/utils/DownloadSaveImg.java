/*
 * Both public overloads go through save, which starts a new thread for each call. On that thread,
 * Glide's submit().get() blocks until the image is available as a file. copyToPictures then copies
 * it under a new name, and the media scanner is given the new path. The outcome is posted back
 * through the activity's runOnUiThread. Calls share no state.
 */
package com.cynolix.bang.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a web image into the device's Pictures folder (fetched through Glide's cache) and lets
 * the gallery know about it. The work runs on a background thread; results come back on the main
 * thread.
 */
public final class DownloadSaveImg {

    private DownloadSaveImg() {
    }

    /**
     * Saves the image and toasts the outcome.
     */
    public static void donwloadImg(Activity activity, String imageUrl) {
        save(activity, imageUrl, null);
    }

    /**
     * Saves the image and hands the saved file's path to the listener.
     */
    public static void donwloadImg(Activity activity, String imageUrl, OnCertainButtonClickListener listener) {
        save(activity, imageUrl, listener);
    }

    private static void save(final Activity activity, final String imageUrl, final OnCertainButtonClickListener listener) {
        // The application context drives Glide and the scanner, so the Glide request is not tied
        // to the activity's lifecycle; the activity is used only to post the result.
        final Context app = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // path stays null if loading or copying throws, and that null is what marks a
                // failure on the main thread.
                String path = null;
                try {
                    File cached = Glide.with(app).asFile().load(imageUrl).submit().get();
                    path = copyToPictures(cached);
                    MediaScannerConnection.scanFile(app, new String[]{path}, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String savedPath = path;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure always shows the failure toast. On success, a listener
                        // receives the path instead of the success toast.
                        if (savedPath == null) {
                            ToastUtils.showShort("图片保存失败");
                        } else if (listener != null) {
                            listener.onResult(savedPath);
                        } else {
                            ToastUtils.showShort("图片已保存到相册");
                        }
                    }
                });
            }
        }).start();
    }

    private static String copyToPictures(File source) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams even when the copy throws. The exception then
        // reaches save's catch.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, and only n bytes of each chunk are written
            // because the last read can fill the buffer only partly.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return target.getAbsolutePath();
    }

    public interface OnCertainButtonClickListener {
        void onResult(String path);
    }
}
