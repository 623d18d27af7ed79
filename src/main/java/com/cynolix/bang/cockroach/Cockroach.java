/*
 * Replaces the process's default uncaught-exception handler so that crashes are reported to an
 * ExceptionHandler. install stores that callback and the previous default. The new handler reports
 * every exception; for the main thread it also checks for a likely blank screen and then stays in
 * safeMode, restarting the main Looper after each throw. uninstall clears the flag that both the
 * handler and the safe-mode loop read, after which exceptions go to the previous handler.
 */
package com.cynolix.bang.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * 崩溃守护。install后，子线程的未捕获异常只回调不退出；主线程抛出的异常由默认
 * UncaughtExceptionHandler在主线程上接住，随后重新进入Looper.loop()（安全模式），之后主线程的
 * 每个异常都在循环里被捕获，App继续运行。
 */
public final class Cockroach {

    /**
     * Receives every report. While it is null, exceptions are caught without any report.
     */
    private static ExceptionHandler sExceptionHandler;
    /**
     * The default handler at install time. uninstall restores it, and it is used once uninstalled.
     */
    private static Thread.UncaughtExceptionHandler sPreviousHandler;
    /**
     * Read by the handler and the safe-mode loop without a lock; install and uninstall write it
     * under the class lock.
     */
    private static boolean sInstalled;
    private static boolean sIsSafeMode;

    private Cockroach() {
    }

    public static synchronized void install(Context ctx, ExceptionHandler exceptionHandler) {
        // The callback is replaced even on repeat calls, so a second install swaps the
        // ExceptionHandler without stacking another default handler.
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Covers calls after uninstall: the previous handler gets the exception, and
                // without one the exception is dropped.
                if (!sInstalled) {
                    if (sPreviousHandler != null) {
                        sPreviousHandler.uncaughtException(t, e);
                    }
                    return;
                }
                if (sExceptionHandler != null) {
                    sExceptionHandler.uncaughtExceptionHappened(t, e);
                }
                // Only the main thread enters safe mode. Any other thread still ends, but this
                // handler does not kill the process.
                if (t == Looper.getMainLooper().getThread()) {
                    checkBlackScreen(e);
                    // The main thread's loop has ended with e; this handler runs on the main thread
                    // and keeps it alive by looping again.
                    safeMode();
                }
            }
        });
    }

    /**
     * 卸载：恢复install前的默认UncaughtExceptionHandler。已在安全模式时，之后主线程的异常交给它处理
     */
    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        sExceptionHandler = null;
        Thread.setDefaultUncaughtExceptionHandler(sPreviousHandler);
    }

    public static boolean isSafeMode() {
        return sIsSafeMode;
    }

    private static void safeMode() {
        // Set once and never cleared, so isSafeMode stays true after the first main-thread crash.
        sIsSafeMode = true;
        if (sExceptionHandler != null) {
            sExceptionHandler.enterSafeMode();
        }
        // Looper.loop() does not return on the main thread here, so each pass ends with an
        // exception, which is caught before the loop restarts.
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                if (!sInstalled) {
                    if (sPreviousHandler != null) {
                        sPreviousHandler.uncaughtException(Looper.getMainLooper().getThread(), e);
                    }
                    // Leaving the loop lets the handler return on the main thread.
                    return;
                }
                // Checked before reporting, unlike the first crash, where the report comes first.
                checkBlackScreen(e);
                if (sExceptionHandler != null) {
                    sExceptionHandler.bandageExceptionHappened(e);
                }
            }
        }
    }

    /**
     * 异常栈里有Activity生命周期的处理或Choreographer的绘制帧时，界面可能没能显示出来
     */
    private static void checkBlackScreen(Throwable e) {
        if (sExceptionHandler == null) {
            return;
        }
        // Scans the frames and reports at most once per exception. It reports on the first frame
        // that matches an activity launch, resume, pause or stop step, or a Choreographer frame.
        for (StackTraceElement element : e.getStackTrace()) {
            String className = element.getClassName();
            String methodName = element.getMethodName();
            if (("android.app.ActivityThread".equals(className) && (methodName.startsWith("handleLaunchActivity")
                    || methodName.startsWith("handleResumeActivity") || methodName.startsWith("handlePauseActivity")
                    || methodName.startsWith("handleStopActivity") || methodName.startsWith("performLaunchActivity")))
                    || ("android.view.Choreographer".equals(className) && "doFrame".equals(methodName))) {
                sExceptionHandler.mayBeBlackScreen(e);
                return;
            }
        }
    }
}
