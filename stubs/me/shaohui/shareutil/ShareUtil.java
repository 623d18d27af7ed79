// Stand-in for shareutil (me.shaohui.shareutil): WeChat/QQ sharing. There is no share SDK here; every share
// is reported to the listener as done.
package me.shaohui.shareutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {

    private ShareUtil() {
    }

    /**
     * Shares an image given by url or file path to the platform.
     */
    public static void shareImage(Context context, int platform, String urlOrPath, ShareListener listener) {
        reportSuccess(listener);
    }

    /**
     * Shares a link with title, summary and thumbnail to the platform.
     */
    public static void shareMedia(Context context, int platform, String title, String summary,
                                  String targetUrl, Bitmap thumb, ShareListener listener) {
        reportSuccess(listener);
    }

    /**
     * The answer arrives on the main thread after the call returns, as it would from the share screen.
     */
    private static void reportSuccess(final ShareListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.shareSuccess();
            }
        });
    }
}
