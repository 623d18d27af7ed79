/*
 * Hosts the main tab screen and wires up two broadcast receivers. initData registers a
 * push-message receiver through PushManager and a system download-complete receiver, and onDestroy
 * unregisters both, so initData must have run before the activity is destroyed. onResume and
 * onPause keep the static isForeground flag and JPush's pause/resume bookkeeping in step. The
 * selected tab index lives in the view model; it is saved under "curIndex" and restored in
 * onCreate. Back presses use a two-second double-press window before the app exits.
 */
package com.cynolix.bang.ui.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.databinding.RadioTabBarBinding;
import com.cynolix.bang.jpush.PushManager;
import com.cynolix.bang.jpush.PushUtils;
import com.cynolix.bang.utils.DownLoadBuilder;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;
import com.cynolix.bang.viewmodel.MainViewModel;

public class MainActivity extends BaseActivity<RadioTabBarBinding, MainViewModel> {
    public static final String MESSAGE_RECEIVED_ACTION = "com.cynolix.bang.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * True only between onResume and onPause; it is static, so other code in the process can read
     * whether this screen is showing.
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;

    /**
     * Time of the last back press that only showed the exit hint; it is 0 until the first press.
     */
    private long mExitTime;
    private DownloadCompleteReceiver downloadCompleteBroadcast;

    /**
     * The receiver is kept in a field so that onDestroy can unregister the same instance that was
     * registered here.
     */
    private void registerDownloadReceiver() {
        downloadCompleteBroadcast = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadCompleteBroadcast, intentFilter);
    }

    @Override
    public void initData() {
        super.initData();
        // Both receivers are registered here rather than in onCreate; onDestroy expects both
        // fields to have been set by this point.
        registerMessageReceiver();
        registerDownloadReceiver();
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms with mExitTime 0 gives 10000 > 2000, so the time is
        // stored and the hint is shown. A second press at 11500 gives 1500 and exits, while a
        // press at 12500 gives 2500 and starts a new window.
        if (System.currentTimeMillis() - mExitTime > 2000)   //  System.currentTimeMillis()无论何时调用，肯定大于2000
        {
            mExitTime = System.currentTimeMillis();
            ToastUtils.showLong("连续点击两次退出");

        } else {
            // AppManager closes the app's activities before the normal back handling finishes this
            // one.
            AppManager.getAppManager().AppExit();
            super.onBackPressed();
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restore runs after super.onCreate because it writes into viewModel; getInt yields 0
        // when the key is absent.
        if (savedInstanceState != null) {
            viewModel.selectedIndex = savedInstanceState.getInt("curIndex");
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered where it was registered: the push receiver through
        // PushManager, and the download receiver directly on the activity.
        PushManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        unregisterReceiver(downloadCompleteBroadcast);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user with no stored uid sees the label and not the third tab, and a logged-in user
        // sees the reverse. The check runs on every resume, so returning from another screen with
        // a new login state updates the tabs.
        if (TextUtils.isEmpty(UserManager.getUId())) {
            binding.label.setVisibility(View.VISIBLE);
            binding.radioThird.setVisibility(View.GONE);
        } else {
            binding.label.setVisibility(View.GONE);
            binding.radioThird.setVisibility(View.VISIBLE);
        }
        isForeground = true;
        JPushInterface.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("curIndex", viewModel.selectedIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curIndex", viewModel.selectedIndex);
    }

    /**
     * for receive customer msg from jpush server
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        PushManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Only logs pushed custom messages. It builds a "message : <text>" line, plus an "extras :
     * <text>" line when extras are non-empty. Any exception is printed and swallowed, so a
     * malformed intent does not propagate out of onReceive.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!PushUtils.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    LogUtils.d(showMsg.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No download id is checked, so each completion broadcast hands off to DownLoadBuilder to
     * install the APK.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownLoadBuilder.intallApk(MainActivity.this);
            }
        }
    }
}
