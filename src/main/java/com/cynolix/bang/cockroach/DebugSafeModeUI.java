/*
 * Tracks live activities through lifecycle callbacks and, once showSafeModeUI has run, lays a
 * tappable banner over the bottom of each one. init must be called before the activities it should
 * cover are created; an earlier activity is never added to sActivities and only gets the banner on
 * its next resume. The sShowing flag makes every later resume add the banner too, and addTip
 * checks for an existing banner, so the two paths never stack two.
 */
package com.cynolix.bang.cockroach;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynolix.bang.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 安全模式提示。init记录存活的Activity；showSafeModeUI之后，每个Activity底部都盖一条提示，
 * 点击打开DebugSafeModeTipActivity查看崩溃日志。
 */
public class DebugSafeModeUI {

    /**
     * Weak references, so a tracked activity can still be collected; touched only on the main
     * thread, from lifecycle callbacks and the posted runnable.
     */
    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();
    /**
     * Set only by showSafeModeUI, and only to true.
     */
    private static boolean sShowing;

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (sShowing) {
                    addTip(activity);
                }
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
                // Drops the destroyed activity together with any entries already collected, so
                // cleared references do not pile up.
                Iterator<WeakReference<Activity>> it = sActivities.iterator();
                while (it.hasNext()) {
                    Activity a = it.next().get();
                    if (a == null || a == activity) {
                        it.remove();
                    }
                }
            }
        });
    }

    /**
     * 标记所有存活的Activity处于安全模式；可在任意线程调用
     */
    public static void showSafeModeUI() {
        // Posted to the main looper because it edits views and the state that the lifecycle
        // callbacks also use.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sShowing = true;
                for (WeakReference<Activity> ref : new ArrayList<>(sActivities)) {
                    Activity activity = ref.get();
                    if (activity != null) {
                        addTip(activity);
                    }
                }
            }
        });
    }

    private static void addTip(final Activity activity) {
        if (activity instanceof DebugSafeModeTipActivity || activity.isFinishing()) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The banner id check makes a second call for the same activity add nothing.
        if (content == null || content.findViewById(R.id.safe_mode_tip) != null) {
            return;
        }
        TextView tip = new TextView(activity);
        tip.setId(R.id.safe_mode_tip);
        tip.setText(R.string.safe_mode_tip);
        tip.setTextColor(activity.getResources().getColor(R.color.safe_mode_tip_text));
        tip.setBackgroundColor(activity.getResources().getColor(R.color.safe_mode_tip_background));
        tip.setGravity(Gravity.CENTER);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.safe_mode_tip_padding);
        tip.setPadding(padding, padding, padding, padding);
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, DebugSafeModeTipActivity.class));
            }
        });
        // Added last to the content frame with bottom gravity, so it sits over the bottom of the
        // layout rather than pushing it up.
        content.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
