/*
 * Binding adapters that forward View clicks and long clicks to BindingCommands, with an optional
 * one-second guard against repeated clicks.
 */
package com.cynolix.bang.binding.viewadapter.view;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.view.View;

import com.cynolix.bang.binding.command.BindingCommand;

/**
 * <p>
 * View的点击/长按数据绑定适配器
 * </p>
 */
public class ViewAdapter {
    //防重复点击间隔(毫秒)
    public static final int CLICK_INTERVAL = 1000;

    /**
     * requireAll 是意思是是否需要绑定全部参数, false为否
     * View的onClick事件绑定
     * onClickCommand 绑定的命令,
     * isThrottleFirst 是否开启防止过快点击：false时CLICK_INTERVAL内只响应第一次点击，true时每次点击都响应
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            // This state belongs to each listener instance, so every view throttles on its own.
            private long lastClickTime;
            private boolean clicked;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Worked example with isThrottleFirst false: clicks at 0, 400 and 1200 ms run, are
                // dropped, then run. The window counts from the last accepted click, because
                // rejected clicks return before updating lastClickTime. clicked lets the very
                // first click through, whatever elapsedRealtime reads.
                if (!isThrottleFirst && clicked && now - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                clicked = true;
                lastClickTime = now;
                // The binding passes null while its view model is null.
                if (clickCommand != null) {
                    // Only the no-argument execute is called, so a consumer command receives
                    // nothing.
                    clickCommand.execute();
                }
            }
        });
    }

    /**
     * view的onLongClick事件绑定
     */
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
                // Returning true consumes the long press, so no click is also delivered to
                // onClickCommand.
                return true;
            }
        });
    }
}
