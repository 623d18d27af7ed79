package com.cynolix.bang.utils;

import android.util.Log;

/**
 * Logcat output under one tag, written only while debug is on (BaseApplication sets it).
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";
    private static boolean sDebug = false;

    private LogUtils() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (sDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (sDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
