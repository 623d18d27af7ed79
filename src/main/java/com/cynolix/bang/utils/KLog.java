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
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String where = "";
        // 0 is getStackTrace, 1 is this method, 2 the caller.
        if (stack.length > 2) {
            StackTraceElement caller = stack[2];
            where = "[(" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + "] ";
        }
        Log.e(TAG, where + msg);
    }
}
