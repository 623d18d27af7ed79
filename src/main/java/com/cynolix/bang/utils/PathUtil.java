package com.cynolix.bang.utils;

import android.os.Environment;

import java.io.File;

public final class PathUtil {

    private static final String ROOT_FOLDER = "cynolix";

    private PathUtil() {
    }

    /**
     * The app's own folder on external storage, without a trailing "/"; callers append
     * "/<folder>".
     */
    public static String getMainPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT_FOLDER);
        return dir.getAbsolutePath();
    }
}
