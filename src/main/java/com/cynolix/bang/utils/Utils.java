package com.cynolix.bang.utils;

import android.app.Application;

/**
 * Keeps the application so helpers without a Context parameter (ToastUtils, SPUtils) can reach
 * one. init must run in Application.onCreate before any of them is used.
 */
public final class Utils {

    private static Application sApplication;

    private Utils() {
    }

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        if (sApplication == null) {
            throw new NullPointerException("Utils.init(Application) has not been called");
        }
        return sApplication;
    }
}
