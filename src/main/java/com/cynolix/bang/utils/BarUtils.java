package com.cynolix.bang.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {

    private BarUtils() {
    }

    /**
     * Lets the layout reach under the status bar and tints the bar black at the given alpha
     * (0 = fully transparent). With isDecor the whole decor is laid out under the bar; otherwise
     * the content view keeps clear of it.
     */
    public static void setStatusBarAlpha(Activity activity, int alpha, boolean isDecor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (!isDecor) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null) {
                content.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * Dark status-bar icons on a light bar (Android 6.0 and later) when true, light icons when
     * false.
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    /**
     * The window's decor view when isDecor, else the activity's content frame
     * (android.R.id.content); used as the parent for picker dialogs.
     */
    public static ViewGroup getDecorView(Activity activity, boolean isDecor) {
        if (isDecor) {
            return (ViewGroup) activity.getWindow().getDecorView();
        }
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }
}
