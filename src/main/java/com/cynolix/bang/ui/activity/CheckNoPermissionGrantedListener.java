/*
 * After permissions are granted, opens the Matisse image picker for images only, started from the
 * CheckNo activity reached through host.host.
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

class CheckNoPermissionGrantedListener implements Action {

    final CheckNoCertainButtonListener host;

    CheckNoPermissionGrantedListener(CheckNoCertainButtonListener host) {
        this.host=host;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAction(List<String> permissions) {
        //打开相册
        SelectionCreator creator = Matisse.from(host.host).choose(MimeType.ofImage());
        creator.countable(true);
        // Only a single image can be chosen per pick.
        creator.maxSelectable(1);
        // Capture adds a camera entry to the picker; the authority string passed to
        // CaptureStrategy names the FileProvider used for the captured photo file.
        creator.capture(true);
        creator.captureStrategy(new CaptureStrategy(true, "com.cynolix.bang.fileprovider"));
        creator.imageEngine(new MyGlideEngine());
        // The pick is delivered back to the activity's onActivityResult under request code 123.
        creator.forResult(123);
    }

}
