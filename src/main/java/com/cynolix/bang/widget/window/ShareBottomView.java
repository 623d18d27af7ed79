/*
 * Shows a full-width focusable popup with one button per share target: each platform button closes
 * the popup and shares the held title, description and url through ShareUtil.shareMedia with that
 * button's platform number, and the cancel button only closes it. With an image URL, a background
 * thread loads a square thumbnail with Glide and posts the share back to the UI thread, using the
 * app logo if the load fails. One listener turns each result into a short toast.
 */
package com.cynolix.bang.widget.window;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.cynolix.bang.R;
import com.cynolix.bang.utils.ToastUtils;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

/**
 * Share sheet at the bottom of the window: shares a link (title, description, url, thumbnail)
 * to WeChat friends, WeChat Moments or QQ. Without an image URL the app's share logo is the
 * thumbnail.
 */
public class ShareBottomView extends PopupWindow {

    /**
     * Platform numbers as the app's other share calls pass them to ShareUtil.
     */
    private static final int PLATFORM_QQ = 1;
    private static final int PLATFORM_WX = 3;
    private static final int PLATFORM_WX_TIMELINE = 4;

    /**
     * Width and height in pixels asked of Glide for the downloaded thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    private final Activity activity;
    private final String title;
    private final String describe;
    private final String url;
    private final String imageUrl;

    /**
     * One listener serves every share started from this popup: one toast each for success, failure
     * and cancel.
     */
    private final ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void shareFailure(Exception e) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void shareCancel() {
            ToastUtils.showShort("取消分享");
        }
    };

    public ShareBottomView(Activity activity, String title, String describe, String url, String imageUrl) {
        // Inflated without a parent, so the layout root's own size is replaced by full width and
        // wrapped height; the last argument makes the popup focusable, so it receives key presses
        // such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.share_bottom, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.title = title;
        this.describe = describe;
        this.url = url;
        this.imageUrl = imageUrl;
        setOutsideTouchable(true);
        // Without a background drawable some platforms do not dismiss on outside taps, so a
        // see-through one is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View content = getContentView();
        content.findViewById(R.id.share_bottom_wechat).setOnClickListener(new PlatformClick(PLATFORM_WX));
        content.findViewById(R.id.share_bottom_moments).setOnClickListener(new PlatformClick(PLATFORM_WX_TIMELINE));
        content.findViewById(R.id.share_bottom_qq).setOnClickListener(new PlatformClick(PLATFORM_QQ));
        content.findViewById(R.id.share_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void share(final int platform) {
        // Both a null and an empty image URL take this path; the logo is decoded right away on the
        // calling thread.
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.share_logo);
            ShareUtil.shareMedia(activity, platform, title, describe, url, logo, shareListener);
            return;
        }
        // The thumbnail is fetched off the main thread; the share starts once it is there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                try {
                    // submit(...).get() blocks this worker thread until the load ends; any failure
                    // leaves thumb null.
                    thumb = Glide.with(activity.getApplicationContext()).asBitmap().load(imageUrl)
                            .submit(THUMB_SIZE, THUMB_SIZE).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap shareThumb = thumb != null ? thumb
                        : BitmapFactory.decodeResource(activity.getResources(), R.mipmap.share_logo);
                // shareMedia is always called on the UI thread, whichever path made the thumbnail.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.shareMedia(activity, platform, title, describe, url, shareThumb, shareListener);
                    }
                });
            }
        }).start();
    }

    private class PlatformClick implements View.OnClickListener {
        private final int platform;

        PlatformClick(int platform) {
            this.platform = platform;
        }

        @Override
        public void onClick(View v) {
            // The sheet closes first, so it is gone even while the thumbnail still loads.
            dismiss();
            share(platform);
        }
    }
}
