// Stand-in for NotchFit's SizeUtils (com.wcl.notchfit:notchfit, not served): written from the callers
// in this tree.
package com.wcl.notchfit.utils;

import android.app.Activity;

public final class SizeUtils {
    private SizeUtils() {
    }

    /** The status bar height in pixels, from the framework's dimension; 0 when it has none. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
