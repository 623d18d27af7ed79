/*
 * Acts on the photo source picked in the alert. Position 1 opens the camera through RxPhotoTool,
 * and position 2 opens a Matisse gallery picker for one image; other positions do nothing. Both
 * launch from the TaskReleaseDetailActivity reached through the permission action's owner.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.ui.activity.TaskReleaseDetailActivity;
import com.cynolix.bang.utils.MyGlideEngine;
import com.cynolix.bang.utils.RxPhotoTool;
import com.cynolix.bang.widget.alert.CustomAlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

class PhotoPickerClickListener implements CustomAlertView.OnItemClickListener {
    final PermissionGrantedAction owner;

    PhotoPickerClickListener(PermissionGrantedAction owner) {
        this.owner = owner;
    }

    public void onItemClick(Object item, int position) {
        switch(position) {
            case 1:
                RxPhotoTool.openCameraImage(this.owner.owner.activity);
                break;
            case 2:
                // Sets images only, numbered selection, at most one pick and no in-picker camera;
                // the capture strategy names the app's file provider authority.
                SelectionCreator builder = Matisse.from(this.owner.owner.activity).choose(MimeType.ofImage());
                builder.countable(true);
                builder.maxSelectable(1);
                builder.capture(false);
                builder.captureStrategy(new CaptureStrategy(true, "com.cynolix.bang.fileprovider"));
                builder.imageEngine(new MyGlideEngine());
                TaskReleaseDetailActivity activity = this.owner.owner.activity;
                // Matisse returns the picked image to the activity's onActivityResult under
                // request code 123.
                builder.forResult(123);
        }

    }
}
