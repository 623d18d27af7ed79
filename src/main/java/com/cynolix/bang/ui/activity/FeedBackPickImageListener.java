/*
 * Once permissions are granted, opens the Matisse picker for the feedback screen, limited to
 * images and to one selection, with the camera capture entry turned on.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;

import com.cynolix.bang.utils.MyGlideEngine;
import com.yanzhenjie.permission.Action;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

class FeedBackPickImageListener implements Action {
    final FeedBackImageButtonListener feedBackActivity;

    FeedBackPickImageListener(FeedBackImageButtonListener feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAction(List<String> permissions) {
        SelectionCreator matisse = Matisse.from(feedBackActivity.activity).choose(MimeType.ofImage());
        matisse.countable(true);
        matisse.maxSelectable(1);
        matisse.capture(true);
        // Captured photos go through the app's FileProvider authority, and the true flag makes
        // Matisse save them to public storage.
        matisse.captureStrategy(new CaptureStrategy(true, "com.cynolix.bang.fileprovider"));
        matisse.imageEngine(new MyGlideEngine());
        // The chosen image returns to the feedback activity's onActivityResult under request code
        // 123.
        matisse.forResult(123);
    }
}
