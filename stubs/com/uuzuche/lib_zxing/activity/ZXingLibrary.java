// Stand-in for lib_zxing (com.uuzuche.lib_zxing): start-up call that records the screen size for the
// library's scanner view.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    static float density;
    static int screenWidth;
    static int screenHeight;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
