package com.cynolix.bang.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts without a Context argument; the application from Utils.getApp() is used. A new toast
 * replaces the one still on screen, and calls from other threads are posted to the main thread.
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG, false);
    }

    /**
     * One toast at the centre of the screen; a repeated call reuses it instead of stacking.
     */
    public static void showToastCenterOnlyOne(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, true);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(final CharSequence text, final int duration, final boolean center) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text, duration, center);
                }
            });
            return;
        }
        cancel();
        sToast = Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration);
        if (center) {
            sToast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast.show();
    }
}
