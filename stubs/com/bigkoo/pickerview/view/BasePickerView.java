// Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView, not served):
// written from the callers in this tree. An overlay on the decor view: a dimmed backdrop with a bottom
// panel holding a bar (cancel, title, confirm) above the wheels; a tap on the backdrop cancels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    /** Holds the wheels, side by side. */
    protected final LinearLayout wheels;
    private final ViewGroup decorView;
    private final FrameLayout rootView;

    protected BasePickerView(Context context, ViewGroup decorView, String title) {
        this.context = context;
        // Without a decor view the context is cast to Activity, so any other context throws
        // ClassCastException here.
        this.decorView = decorView != null ? decorView : (ViewGroup) ((Activity) context).getWindow().getDecorView();
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        // A tap on the backdrop always dismisses here; the library makes this depend on
        // setOutSideCancelable, which is true by default.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        TextView submit = barButton("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(wheels);
        rootView.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView barButton(String text) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        return button;
    }

    public void show() {
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * This removes the overlay at once and is private here, whereas the library's dismiss is
     * public and animates the panel out.
     */
    private void dismiss() {
        decorView.removeView(rootView);
    }

    /** Reports the picked values to the listener. */
    protected abstract void returnData();
}
