package com.cynolix.bang.utils;

import android.util.Log;

/**
 * Second logger, switched on by init. Each line is tagged with the calling class and line.
 */
public final class KLog {

    private static final String TAG = "KLog";
    private static boolean sShowLog = false;

    private KLog() {
    }

    public static void init(boolean showLog) {
        sShowLog = showLog;
    }

    public static void e(Object msg) {
        if (!sShowLog) {
            return;
        }
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String where = "";
        // 0 is this method, 1 the caller, on the JVM and on Android alike.
        if (stack.length > 1) {
            StackTraceElement caller = stack[1];
            where = "[(" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + "] ";
        }
        Log.e(TAG, where + msg);
    }
}
