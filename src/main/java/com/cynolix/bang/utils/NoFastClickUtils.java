package com.cynolix.bang.utils;

import android.os.SystemClock;

/**
 * Swallows a second touch that follows the previous one too closely.
 */
public final class NoFastClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    private NoFastClickUtils() {
    }

    /**
     * True when less than 500 ms have passed since the last call that returned false.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last touch belongs to a new run of the app: that touch does not count.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
