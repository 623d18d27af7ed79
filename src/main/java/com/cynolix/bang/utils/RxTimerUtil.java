package com.cynolix.bang.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared repeating timer. interval replaces the running one; ticks arrive on the main
 * thread.
 */
public final class RxTimerUtil {

    private static Handler sHandler;
    private static Runnable sTick;

    private RxTimerUtil() {
    }

    /**
     * Calls next.doNext(0), doNext(1), ... every milliseconds, the first after one period. The
     * ticks are timed by the main thread's own clock, as its other delayed work is.
     */
    public static void interval(final long milliseconds, final IRxNext next) {
        cancel();
        sHandler = new Handler(Looper.getMainLooper());
        sTick = new Runnable() {
            private long number;

            @Override
            public void run() {
                sHandler.postDelayed(this, milliseconds);
                if (next != null) {
                    next.doNext(number++);
                }
            }
        };
        sHandler.postDelayed(sTick, milliseconds);
    }

    public static void cancel() {
        if (sTick != null) {
            sHandler.removeCallbacks(sTick);
        }
        sTick = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
