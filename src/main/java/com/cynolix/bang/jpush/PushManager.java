package com.cynolix.bang.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 应用内推送消息广播：收到的推送以本地广播转给注册的接收者
 */
public class PushManager {

    private final LocalBroadcastManager broadcastManager;

    private PushManager(Context context) {
        broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /**
     * LocalBroadcastManager is itself one instance per process, so every PushManager handed out
     * here registers with the same one.
     */
    public static PushManager getInstance(Context context) {
        return new PushManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        broadcastManager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        broadcastManager.unregisterReceiver(receiver);
    }
}
