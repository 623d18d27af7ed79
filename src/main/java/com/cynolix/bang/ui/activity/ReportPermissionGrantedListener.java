package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;

import com.cynolix.bang.utils.MyGlideEngine;
import com.yanzhenjie.permission.Action;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * Opens the image picker for the report screen once the permissions are granted. Camera captures
 * use the "com.cynolix.bang.fileprovider" authority, which must match the FileProvider
 * declared in the manifest.
 */
class ReportPermissionGrantedListener implements Action {
    final ReportButtonClickListener listener;

    ReportPermissionGrantedListener(ReportButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    @TargetApi(23)
    public void onAction(List<String> permissions) {
        SelectionCreator selectionCreator = Matisse.from(listener.activity)
                .choose(MimeType.ofImage());
        selectionCreator.countable(true);
        selectionCreator.maxSelectable(1);
        selectionCreator.capture(true);
        selectionCreator.captureStrategy(new CaptureStrategy(true, "com.cynolix.bang.fileprovider"));
        selectionCreator.imageEngine(new MyGlideEngine());
        selectionCreator.forResult(123);
    }
}
