// Stand-in for ImageWatcher (com.github.iielse:ImageWatcher, not served): written from the callers in
// this tree. A full-screen overlay showing one picture of a list at a time: the pictures come through
// the app's Loader, a fling left/right pages, a tap or the back key closes it, a long press is reported.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen black overlay, hidden until show, that pages a Uri list by horizontal fling. It
 * fills its one ImageView through the Loader and drops late answers for a page already left. A tap
 * or the back key closes it, and a long press is passed on with the current picture. Unlike the
 * library's viewer, this stub offers no pinch or double-tap zoom.
 */
public class ImageWatcher extends FrameLayout {

    /** Loads the picture behind a Uri and reports it to the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    /** What a {@link Loader} reports while loading one picture. */
    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    private final ImageView imageView;
    private final TextView indexView;
    private final GestureDetector gestureDetector;
    private Loader loader;
    private OnPictureLongPressListener longPressListener;
    private final List<Uri> uris = new ArrayList<>();
    private int position;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setFocusableInTouchMode(true);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = (int) (32 * getResources().getDisplayMetrics().density);
        addView(indexView, indexParams);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longPressListener != null && position < uris.size()) {
                    longPressListener.onPictureLongPress(imageView, uris.get(position), position);
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int next = velocityX < 0 ? position + 1 : position - 1;
                if (next >= 0 && next < uris.size()) {
                    display(next);
                }
                return true;
            }
        });
        setVisibility(GONE);
    }

    void setLoader(Loader loader) {
        this.loader = loader;
    }

    void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    /** Shows {@code urls} starting at {@code initPos}. */
    void show(List<Uri> urls, int initPos) {
        uris.clear();
        uris.addAll(urls);
        setVisibility(VISIBLE);
        bringToFront();
        requestFocus();
        display(Math.max(0, Math.min(initPos, uris.size() - 1)));
    }

    private void dismiss() {
        setVisibility(GONE);
        imageView.setImageDrawable(null);
    }

    private void display(final int pos) {
        position = pos;
        imageView.setImageDrawable(null);
        indexView.setText(uris.size() > 1 ? (pos + 1) + " / " + uris.size() : "");
        if (pos >= uris.size() || loader == null) {
            return;
        }
        loader.load(getContext(), uris.get(pos), new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                showIfCurrent(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                showIfCurrent(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                showIfCurrent(errorDrawable);
            }

            private void showIfCurrent(Drawable drawable) {
                // A late answer for a page already left is dropped.
                if (position == pos && getVisibility() == VISIBLE) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
