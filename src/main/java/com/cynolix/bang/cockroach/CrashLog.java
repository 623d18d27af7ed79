/*
 * Writes one text file per crash under the app's private files directory. Each file is headed by
 * the time, app version, device and Android version, followed by the full stack trace.
 * getCrashLogDir is shared with the code that lists the logs.
 */
package com.cynolix.bang.cockroach;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把崩溃信息（时间、版本、设备、完整异常栈含cause）写入 filesDir/crash/crash-时间.log
 */
public class CrashLog {

    private static final String DIR_NAME = "crash";

    /**
     * 崩溃日志所在目录，CrashLogFragment从这里列出日志
     */
    public static File getCrashLogDir(Context ctx) {
        return new File(ctx.getFilesDir(), DIR_NAME);
    }

    public static void saveCrashLog(Context ctx, Throwable t) {
        Date now = new Date();
        File dir = getCrashLogDir(ctx);
        // If the directory is missing and cannot be created, the crash is dropped without a log.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The millisecond stamp gives two crashes in the same second separate files. Locale.US
        // keeps the digits ASCII whatever the device locale.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(now) + ".log";
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, name)));
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now));
            // A failed version lookup only leaves out the version line; the rest is still written.
            try {
                PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                writer.println("version: " + info.versionName + " (" + info.versionCode + ")");
            } catch (Exception ignore) {
            }
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL);
            writer.println("android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
            writer.println();
            // printStackTrace writes the whole chain of causes and suppressed exceptions.
            t.printStackTrace(writer);
        } catch (Exception e) {
            // PrintWriter methods do not throw, so this catch mainly sees failures to open the
            // file.
            e.printStackTrace();
        } finally {
            if (writer != null) {
                // close flushes the buffered text; without it the log could stay empty.
                writer.close();
            }
        }
    }
}
