/*
 * Runs once the photo permissions are granted. It opens the image picker on the handler's activity
 * for a single image, with camera capture enabled, and returns the result to that activity's
 * onActivityResult under code 123.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;

import com.cynolix.bang.utils.MyGlideEngine;

import java.util.List;

class PhotoPickerPermissionAction implements com.yanzhenjie.permission.Action {
    final PhotoGridClickListener handler;

    PhotoPickerPermissionAction(PhotoGridClickListener handler) {
        this.handler = handler;
    }

    @Override
    @TargetApi(23)
    public void onAction(List<String> permissions) {
        com.zhihu.matisse.SelectionCreator selector =
                com.zhihu.matisse.Matisse.from(handler.activity)
                        .choose(com.zhihu.matisse.MimeType.ofImage());
        selector.countable(true);
        // Only one image can be picked at a time.
        selector.maxSelectable(1);
        selector.capture(true);
        // The authority string must match a FileProvider declared in the app manifest; otherwise
        // capture cannot create a Uri for the photo file.
        selector.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.cynolix.bang.fileprovider"));
        selector.imageEngine(new MyGlideEngine());
        selector.forResult(123);
    }
}
