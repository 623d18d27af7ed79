// Stand-in for Baidu Mobile Stats (com.baidu.mobstat): accepts the calls the app makes and does nothing
// else; no statistics are collected here.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    private StatService() {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean autoTrace) {
    }

    public static void autoTrace(Context context) {
    }
}
