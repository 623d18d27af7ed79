package com.cynolix.bang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version, sent as "ver" with every request.
 */
public final class APKVersionCodeUtils {

    private APKVersionCodeUtils() {
    }

    /**
     * The versionCode of this package, or 0 when it cannot be read.
     */
    public static int getVerNo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
