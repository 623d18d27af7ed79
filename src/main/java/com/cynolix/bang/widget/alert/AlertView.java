/*
 * Builds a Dialog holding a title, a message, a column of buttons and a cancel button, and routes
 * every tap through one listener. The constructor inflates the layout and hides the title, message
 * or cancel when its text is null or empty. It numbers the buttons as it adds them and places the
 * window at the bottom or in the centre depending on the style. Each tap dismisses the dialog and
 * then calls the listener with this view and the tapped index.
 */
package com.cynolix.bang.widget.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;

/**
 * A list of buttons with an optional title and message, as a sheet at the bottom (ActionSheet)
 * or a box in the middle (Alert). The buttons are the destructive ones followed by the others;
 * a tap reports its index in that order, the cancel button reports -1. Any tap closes the view.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    /**
     * Reported only for the cancel button, outside the 0-based range given to the listed buttons.
     */
    private static final int CANCEL_POSITION = -1;

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        dialog = new Dialog(context);
        // Has to come before setContentView below, since the platform rejects window features
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.alert_view, null);
        dialog.setContentView(root);

        TextView titleView = root.findViewById(R.id.alert_view_title);
        TextView msgView = root.findViewById(R.id.alert_view_msg);
        setOptionalText(titleView, title);
        setOptionalText(msgView, msg);

        LinearLayout items = root.findViewById(R.id.alert_view_items);
        // One counter shared by both arrays: destructive {"Delete"} with others {"Copy", "Share"}
        // gives 0, 1 and 2.
        int position = 0;
        if (destructive != null) {
            int red = ContextCompat.getColor(context, R.color.widget_destructive);
            for (String text : destructive) {
                addButton(items, text, position++).setTextColor(red);
            }
        }
        if (others != null) {
            for (String text : others) {
                addButton(items, text, position++);
            }
        }

        TextView cancelView = root.findViewById(R.id.alert_view_cancel);
        // Null or empty text hides the cancel button, so -1 can then never be reported.
        if (TextUtils.isEmpty(cancel)) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancel);
            cancelView.setOnClickListener(new ItemClick(CANCEL_POSITION));
        }

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width for both styles; only the gravity differs between them.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    public void show() {
        dialog.show();
    }

    private TextView addButton(LinearLayout items, String text, int position) {
        TextView button = (TextView) LayoutInflater.from(items.getContext())
                .inflate(R.layout.alert_view_button, items, false);
        button.setText(text);
        button.setOnClickListener(new ItemClick(position));
        items.addView(button);
        return button;
    }

    private static void setOptionalText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    private class ItemClick implements View.OnClickListener {
        private final int position;

        ItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Dismissed before the listener runs, for every index including cancel.
            dialog.dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(AlertView.this, position);
            }
        }
    }
}
