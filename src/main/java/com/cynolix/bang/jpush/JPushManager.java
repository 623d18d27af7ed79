/*
 * Keeps one lazily created instance plus a public static counter, and send only dispatches: it
 * reads a JPushMessage and makes the matching JPushInterface call, returning once the SDK has
 * taken the request. Callers own the counter and choose which number to pass.
 */
package com.cynolix.bang.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名操作。send把一条JPushMessage交给JPushInterface：type为ACTION_SET时把uid设为别名，
 * ACTION_DELETE时删除别名。sequence由调用方递增，用来对应JPush异步回调的结果。
 */
public class JPushManager {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * 操作序号，每次操作前由调用方加一
     */
    public static int sequence = 1;

    private static JPushManager mInstance;

    private JPushManager() {
    }

    public static JPushManager getInstance() {
        // The check is repeated inside the lock so a thread that waited there does not make a
        // second instance.
        if (mInstance == null) {
            synchronized (JPushManager.class) {
                if (mInstance == null) {
                    mInstance = new JPushManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 执行一次别名操作。flag为false（非别名操作）或type未知时不做任何事
     */
    public void send(Context context, int sequence, JPushMessage msg) {
        if (msg == null || !msg.flag) {
            return;
        }
        switch (msg.type) {
            case ACTION_SET:
                // Passes the sequence parameter, which shadows the static field of the same name;
                // send never reads or advances the static counter.
                JPushInterface.setAlias(context, sequence, msg.uid);
                break;
            case ACTION_DELETE:
                // Deleting needs no alias, so msg.uid is ignored here.
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                break;
        }
    }

    public static class JPushMessage {
        /**
         * 操作类型，见ACTION_SET / ACTION_DELETE
         */
        public int type;
        /**
         * 别名（用户id）
         */
        public String uid;
        /**
         * 是否别名操作
         */
        public boolean flag;
    }
}
