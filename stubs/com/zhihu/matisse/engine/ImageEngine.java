// Stand-in for Matisse's ImageEngine (com.zhihu.android:matisse, not served): written from the
// callers in this tree; the app's utils.MyGlideEngine implements it and the picker stand-in calls it.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads picked images into the picker's views.
 */
public interface ImageEngine {
    /** A square thumbnail of {@code resize} pixels, showing {@code placeholder} until loaded. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** The image at {@code resizeX} by {@code resizeY} pixels. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
