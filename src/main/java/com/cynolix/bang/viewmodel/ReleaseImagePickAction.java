/*
 * Acts on the photo source dialog of the task release screen. Position 1 opens the camera through
 * RxPhotoTool, and position 2 opens the Matisse image picker; other positions do nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.ui.activity.TaskRelease1Activity;
import com.cynolix.bang.utils.MyGlideEngine;
import com.cynolix.bang.utils.RxPhotoTool;
import com.cynolix.bang.widget.alert.CustomAlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

class ReleaseImagePickAction implements CustomAlertView.OnItemClickListener {
    final PermissionGrantedAction2 owner;

    ReleaseImagePickAction(PermissionGrantedAction2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object o, int position) {
        switch (position) {
            case 1:
                RxPhotoTool.openCameraImage(owner.owner.activity);
                break;
            case 2:
                // The picker lists images only, numbers the selection, allows one pick, hides its
                // own capture entry and loads thumbnails through MyGlideEngine; the capture
                // strategy names the app's file provider authority.
                SelectionCreator builder = Matisse.from(owner.owner.activity).choose(MimeType.ofImage());
                builder.countable(true);
                builder.maxSelectable(1);
                builder.capture(false);
                builder.captureStrategy(new CaptureStrategy(true, "com.cynolix.bang.fileprovider"));
                builder.imageEngine(new MyGlideEngine());
                TaskRelease1Activity activity = owner.owner.activity;
                // The pick is returned to the activity's onActivityResult under request code 123,
                // which that handler has to match.
                builder.forResult(123);
                break;
        }
    }
}
