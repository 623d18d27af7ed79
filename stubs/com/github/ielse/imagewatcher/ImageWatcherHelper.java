// Stand-in for ImageWatcher's ImageWatcherHelper (com.github.iielse:ImageWatcher, not served): written
// from the callers in this tree. Puts one ImageWatcher over the activity's content when first shown.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher.OnPictureLongPressListener longPressListener;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        longPressListener = listener;
        if (watcher != null) {
            watcher.setOnPictureLongPressListener(listener);
        }
        return this;
    }

    /** Shows {@code urls} full screen, starting at {@code initPos}. */
    public void show(List<Uri> urls, int initPos) {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setLoader(loader);
            watcher.setOnPictureLongPressListener(longPressListener);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.show(urls, initPos);
    }
}
