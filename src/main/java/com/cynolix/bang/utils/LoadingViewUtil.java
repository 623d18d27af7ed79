package com.cynolix.bang.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cynolix.bang.R;

/**
 * The modal "loading" dialog of a screen: a spinner with a message.
 */
public class LoadingViewUtil {

    private Dialog dialog;

    public LoadingViewUtil() {
    }

    /**
     * Shows the dialog over ctx; does nothing while the activity is finishing. A dialog already
     * shown by this helper is reused with the new message.
     */
    public void showDialogForLoading(Activity ctx, String msg, boolean cancelable) {
        if (ctx == null || ctx.isFinishing()) {
            return;
        }
        if (dialog == null) {
            View view = ctx.getLayoutInflater().inflate(R.layout.loading_view_util_dialog, null);
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        TextView message = dialog.findViewById(R.id.loading_view_util_message);
        message.setText(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses the dialog; safe when it is not showing or its window is already gone.
     */
    public void stopDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window was already removed.
            }
        }
        dialog = null;
    }
}
