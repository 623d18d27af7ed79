/*
 * Application setup, run once per process. onCreate configures analytics, logging, sharing, QR
 * scanning, push, the HTTP library and the WebView data directory, then leak and block detection,
 * and installs the crash guard last. A lifecycle callback registered here styles the status bar of
 * each created activity. The same callback keeps AppManager's activity stack in step with creation
 * and destruction. getInstance exposes this application object once onCreate has stored it.
 */
package com.cynolix.bang.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.squareup.leakcanary.LeakCanary;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.lorvono.nohttputils.c.c_2;
import com.cynolix.bang.AppConfig;
import com.cynolix.bang.R;
import com.cynolix.bang.cockroach.Cockroach;
import com.cynolix.bang.cockroach.CrashLog;
import com.cynolix.bang.cockroach.DebugSafeModeUI;
import com.cynolix.bang.cockroach.ExceptionHandler;
import com.cynolix.bang.utils.BarUtils;
import com.cynolix.bang.utils.KLog;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.Utils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.InputStream;
import java.lang.reflect.Field;

import me.shaohui.shareutil.ShareConfig;
import me.shaohui.shareutil.ShareManager;

public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";

    /**
     * Assigned in onCreate, so getInstance returns null to anything that runs before that.
     */
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    private Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Each created activity gets a fully transparent status bar with light mode turned on,
            // whatever screen it is.
            BarUtils.setStatusBarAlpha(activity, 0, true);
            BarUtils.setStatusBarLightMode(activity, true);
            /**
             * 添加至activity堆栈
             */
            AppManager.getAppManager().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            /**
             * 结束activity
             */
            AppManager.getAppManager().removeActivity(activity);
            // Runs on every activity destruction; on other manufacturers it returns at once.
            fixHuaWeiMemoryLeak();
        }
    };

    private void initLeakCanary() {
        // In LeakCanary's analyzer process installation is skipped.
        if (LeakCanary.isInAnalyzerProcess((Context) this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
    }

    private void initRxNoHttp() {
        try {
            // The raw resource stream is handed to the HTTP configuration below. If opening it or
            // any configuration call throws, the exception is printed and the remaining calls are
            // skipped, and startup continues without that configuration.
            InputStream inputStream = getApplicationContext().getResources().openRawResource(R.raw.srca);

            // 配置NoHttp
            c_2.a_2 c = com.lorvono.nohttputils.a_2.a(getApplicationContext());
            c.b(false);
            c.c(true);
            c.a(true);
            c.b("NoHttpUtils");
            c.a(40);
            c.b(40);
            c.d(-2);
            c.e(3);
            c.c(4);
            c.a(inputStream);
            c.a("全局未知错误提示语");
            c.c();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  初始化Cockroach组件，用来守护线程，防止App崩溃
     */
    private void installCockroach() {
        // Read before Cockroach.install runs, so it holds whichever handler was in place before
        // this point, and onMayBeBlackScreen can still forward to it.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
        DebugSafeModeUI.init(this);
        Cockroach.install(BaseApplication.this, new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                // The throwable is saved through CrashLog, and the log message is posted to the
                // main thread rather than written from the failing thread.
                CrashLog.saveCrashLog(getApplicationContext(), throwable);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("捕获到导致崩溃的异常");
                    }
                });
            }
            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();//打印警告级别log，该throwable可能是最开始的bug导致的，无需关心
                LogUtils.e("Cockroach Worked");
            }

            @Override
            protected void onEnterSafeMode() {
                LogUtils.e("已经进入安全模式");
                DebugSafeModeUI.showSafeModeUI();
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                Thread thread = Looper.getMainLooper().getThread();
                // Logs under the AndroidRuntime tag, then hands a new "black screen"
                // RuntimeException for the main thread to the saved handler.
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", e);
                //黑屏时建议直接杀死app
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }
        });
    }
    public void fixHuaWeiMemoryLeak() {  //华为内存泄漏修复
        if (!"HUAWEI".equals(Build.MANUFACTURER)) {
            return;
        }
        try {
            // Every step is reflective: if the class or either field is absent on this device, the
            // Throwable is swallowed and nothing changes.
            Class<?> managerClass = Class.forName("android.gestureboost.GestureBoostManager");
            Field field = managerClass.getDeclaredField("sGestureBoostManager");
            field.setAccessible(true);
            // For a static field the argument to get is ignored, so this reads the singleton
            // instance.
            Object manager = field.get(managerClass);
            field = managerClass.getDeclaredField("mContext");
            field.setAccessible(true);

            // Clears the context that singleton holds; if it is already null, nothing is written.
            if (field.get(manager) != null) {
                field.set(manager, null);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onCreate() {

        //baidu
        String APP_KEY = "YOUR_BAIDU_APP_KEY";

        // Analytics is configured before super.onCreate and before sInstance is assigned.
        StatService.setDebugOn(false);
        //注意替换为自己的appkey，appkey在mtj网站上注册。
        StatService.setAppKey(APP_KEY);
        // 调用自动化埋点方法
        StatService.setStartType(true);
        StatService.autoTrace(this);

        StatService.setDebugOn(false);
        //注意替换为自己的appkey，appkey在mtj网站上注册。
        StatService.setAppKey(APP_KEY);
        // 调用自动化埋点方法
        StatService.setStartType(true);
        StatService.autoTrace(this);


        super.onCreate();
        // Stored before the remaining setup, so code reached from the calls below can use
        // getInstance.
        sInstance = this;
        Utils.init(this);
        // Both loggers follow AppConfig.debugEnabled, as does JPush's debug mode below.
        KLog.init(AppConfig.debugEnabled);
        LogUtils.setDebug(AppConfig.debugEnabled);//调试时打印信息
        // Activities created from here on are styled and tracked by mCallbacks.
        registerActivityLifecycleCallbacks(mCallbacks);
        ShareConfig config = ShareConfig.instance();
        config.qqId("YOUR_QQ_APP_ID");
        config.wxId("YOUR_WX_APP_ID");
        config.wxSecret("YOUR_WX_APP_SECRET");
        // ShareManager.init receives the config only after all three IDs are set on it.
        ShareManager.init(config);
        ZXingLibrary.initDisplayOpinion(this); //初始化二维码
        JPushInterface.setDebugMode(AppConfig.debugEnabled);    //设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush  自此JPush就初始化完毕，可以正常使用JPush了
        initRxNoHttp();

        // Called before anything in onCreate uses a WebView.
        webviewSetPath(this);

        // 初始化LeakCanary，程序进行内存泄露检查
        initLeakCanary();

        // 初始化BlockCanary，监测App的卡顿情况，超过阈值时会触发对应的log信息的打印
        com.github.moduth.blockcanary.BlockCanary.install(this, new AppBlockCanaryContext()).start();

        // 初始化Cockroach组件，用来守护线程，防止App崩溃
        installCockroach();
    }

    /**
     * BlockCanary settings: no on-device display of detected blocks, a 1500 ms threshold for a
     * main-thread stall to count as a block, and a fixed log path.
     */
    public class AppBlockCanaryContext extends com.github.moduth.blockcanary.BlockCanaryContext {

        @Override
        public boolean isNeedDisplay() {
            return false;
        }

        @Override
        public int getConfigBlockThreshold() {
            return 1500;
        }


        @Override
        public String getLogPath() {
            return "/blockcanary/performance";
        }
    }


    //防止我们的webview 进程名和主进程名一致
    public void webviewSetPath(Context context) {
        // WebView.setDataDirectorySuffix exists from API 28, hence the version check, and it has
        // to be called before the process creates its first WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            // The main process, whose name equals the package name, keeps the default directory;
            // any other process uses its own name as the suffix.
            if (!"com.cynolix.bang".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds the current process's name by matching its pid in ActivityManager's list of running
     * app processes. Returns null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

}
