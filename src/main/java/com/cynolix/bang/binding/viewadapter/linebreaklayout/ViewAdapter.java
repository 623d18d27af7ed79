/*
 * Data-binding adapters that hand string lists to a LineBreakLayout: photo paths become labels
 * whose taps open an ImageWatcher viewer, while tags pass straight through.
 */
package com.cynolix.bang.binding.viewadapter.linebreaklayout;

import android.app.Activity;
import android.databinding.BindingAdapter;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.cynolix.bang.binding.viewadapter.image.GlideSimpleLoader;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.widget.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * LineBreakLayout的数据绑定适配器
 * </p>
 */
public final class ViewAdapter {
    @BindingAdapter(value = {"setPhotoShowLables"}, requireAll = false)
    public static void setPhotoShowLables(final LineBreakLayout layout, List<String> photoPaths) {
        // Null or empty lists are ignored, so labels and the click listener from an earlier
        // binding stay in place.
        if (photoPaths != null && photoPaths.size() > 0) {
            // The layout's context is cast to Activity, so the layout must be inflated with an
            // Activity context.
            final ImageWatcherHelper iwHelper = ImageWatcherHelper.with((Activity) (layout.getContext()), new GlideSimpleLoader());
            // Paths are converted to URIs once, in the same order as photoPaths, so a tapped
            // label's position indexes the matching URI.
            final List upPhotos = new ArrayList<>();
            for (int i = 0; i < photoPaths.size(); i++) {
                upPhotos.add(ImageUtils.getUriFromPath(photoPaths.get(i)));
            }
            layout.setPhotoShowLables(photoPaths);
            layout.setOnCertainButtonClickListener(new LineBreakLayout.OnCertainButtonClickListener() {
                @Override
                public void onCertainButtonClick(String tag, int position) {
                    iwHelper.show(upPhotos, position);
                }
            });
        }
    }

    @BindingAdapter(value = {"setTagLables"}, requireAll = false)
    public static void setTagLables(LineBreakLayout layout, List<String> tags) {
        layout.setTagLables(tags);
    }

}
