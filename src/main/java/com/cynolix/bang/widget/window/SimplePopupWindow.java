package com.cynolix.bang.widget.window;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Wrap-content popup around a given view; a tap outside it dismisses it.
 */
public class SimplePopupWindow extends PopupWindow {

    public SimplePopupWindow(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background is needed for outside taps to dismiss on older platforms.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
