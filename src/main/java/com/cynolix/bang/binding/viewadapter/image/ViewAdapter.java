/*
 * Binding adapters that load a remote URL or a drawable resource into an ImageView with Glide.
 * Each skips the load when the bound value is empty or 0.
 */
package com.cynolix.bang.binding.viewadapter.image;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * <p>
 * ImageView的数据绑定适配器，图片都经Glide加载
 * </p>
 */
public final class ViewAdapter {

    /**
     * 加载网络图片。url为空时不加载；placeholderRes为0表示没有占位图
     */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        // A null or "" url starts no request, so the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            if (placeholderRes != 0) {
                // The returned options are kept, so the placeholder shows until the URL has
                // loaded.
                options = options.placeholder(placeholderRes);
            }
            // Glide.with(imageView) binds the request to the lifecycle of the view's host, and
            // into(imageView) replaces any earlier request on the same view.
            Glide.with(imageView).load(url).apply(options).into(imageView);
        }
    }

    /**
     * 加载本地资源图片，0（未绑定view model）时不加载
     */
    @BindingAdapter(value = {"resourceImage"}, requireAll = false)
    public static void setResourceImage(ImageView imageView, int resId) {
        if (resId != 0) {
            Glide.with(imageView).load(resId).into(imageView);
        }
    }

    /**
     * 加载本地资源图标，0（未绑定view model）时不加载
     */
    @BindingAdapter(value = {"resourceIconImage"}, requireAll = false)
    public static void setResourceIconImage(ImageView imageView, int resId) {
        if (resId != 0) {
            // Loads exactly as setResourceImage does; only the attribute name differs.
            Glide.with(imageView).load(resId).into(imageView);
        }
    }
}
