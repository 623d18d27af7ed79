/*
 * Wraps a no-title Dialog whose content is chosen by a type code in initView. Only type 1 sets a
 * layout: it fills the update title with the version and the scrollable notes, and keeps the
 * confirm and cancel views for the listener setters. Any other type sets no content and leaves
 * those views null, so the setters then do nothing.
 */
package com.cynolix.bang.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cynolix.bang.R;

/**
 * Small centred dialog. Type 1 is the app-update notice: version, release notes, a confirm
 * (download) and a cancel button.
 */
public class SimpleDialog extends Dialog {

    private static final int TYPE_UPDATE = 1;

    private TextView confirmView;
    private TextView cancelView;

    public SimpleDialog(Context context) {
        super(context);
        // Requested in the constructor because a window feature has to be set before initView
        // calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public SimpleDialog initView(int type, String versionNo, String content) {
        if (type == TYPE_UPDATE) {
            setContentView(R.layout.simple_dialog_update);
            TextView title = findViewById(R.id.simple_dialog_title);
            TextView message = findViewById(R.id.simple_dialog_message);
            title.setText(getContext().getString(R.string.widget_update_title, versionNo));
            message.setText(content);
            // Lets long release notes scroll inside the message view.
            message.setMovementMethod(new ScrollingMovementMethod());
            confirmView = findViewById(R.id.simple_dialog_confirm);
            cancelView = findViewById(R.id.simple_dialog_cancel);
            // Back and outside taps cannot close it, and neither button dismisses it on its own,
            // so closing depends on the listeners passed in.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    /**
     * The listener gets the confirm TextView.
     */
    public void setConfirmClickListener(View.OnClickListener listener) {
        if (confirmView != null) {
            confirmView.setOnClickListener(listener);
        }
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        if (cancelView != null) {
            cancelView.setOnClickListener(listener);
        }
    }
}
