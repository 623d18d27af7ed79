package com.cynolix.bang.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS "send code" countdown shown on the button that sent it: the view is disabled and
 * shows the seconds left, then gets its text back and is enabled again.
 */
public final class SendCodeCountDownTimer {

    private static final long TOTAL_MILLIS = 60 * 1000;
    private static final long STEP_MILLIS = 1000;

    private static SendCodeCountDownTimer sInstance;

    private CountDownTimer timer;
    private TextView view;
    private CharSequence originalText;

    private SendCodeCountDownTimer() {
    }

    public static synchronized SendCodeCountDownTimer getInstance() {
        if (sInstance == null) {
            sInstance = new SendCodeCountDownTimer();
        }
        return sInstance;
    }

    public void startCount(Context context, TextView textView) {
        destroyCount();
        view = textView;
        originalText = textView.getText();
        textView.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, STEP_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (view != null) {
                    view.setText((millisUntilFinished + 999) / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                restore();
                timer = null;
                view = null;
            }
        };
        timer.start();
    }

    /**
     * Stops a running countdown, gives the view its text back and lets go of it.
     */
    public void destroyCount() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        restore();
        view = null;
    }

    private void restore() {
        if (view != null) {
            view.setText(originalText);
            view.setEnabled(true);
        }
    }
}
