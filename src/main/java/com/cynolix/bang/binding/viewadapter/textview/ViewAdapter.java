/*
 * Binding adapter that sets a TextView's paint flags, for example to strike through an original
 * price.
 */
package com.cynolix.bang.binding.viewadapter.textview;

import android.databinding.BindingAdapter;
import android.widget.TextView;

/**
 * <p>
 * TextView的数据绑定适配器
 * </p>
 */
public class ViewAdapter {

    /**
     * 设置文字画笔的flags，如 Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG 画出划线原价。
     * 0（未绑定view model）时保持原样
     */
    @BindingAdapter(value = {"paintFlag"}, requireAll = false)
    public static void setPaintFlag(TextView textView, int flags) {
        if (flags != 0) {
            // setPaintFlags replaces the whole flag set, so flags must include any existing flags
            // that should stay on.
            textView.setPaintFlags(flags);
        }
    }
}
