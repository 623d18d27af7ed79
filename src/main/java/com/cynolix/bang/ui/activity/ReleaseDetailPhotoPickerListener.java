/*
 * Handles the item chosen in a CustomAlertView during the release detail flow. Position 1 opens
 * the camera through RxPhotoTool, position 2 opens a single-image Matisse picker, and any other
 * position does nothing.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.utils.MyGlideEngine;
import com.cynolix.bang.utils.RxPhotoTool;
import com.cynolix.bang.widget.alert.CustomAlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

class ReleaseDetailPhotoPickerListener implements CustomAlertView.OnItemClickListener {
    final PermissionGrantedAlert viewHolder;

    ReleaseDetailPhotoPickerListener(PermissionGrantedAlert viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (position == 1) {
            RxPhotoTool.openCameraImage(viewHolder.handler.activity);
        } else if (position == 2) {
            // Capture is turned off in this picker, since position 1 is the camera path. The
            // selection returns to the activity's onActivityResult under request code 123.
            SelectionCreator matisse = Matisse.from(viewHolder.handler.activity).choose(MimeType.ofImage());
            matisse.countable(true);
            matisse.maxSelectable(1);
            matisse.capture(false);
            matisse.captureStrategy(new CaptureStrategy(true, "com.cynolix.bang.fileprovider"));
            matisse.imageEngine(new MyGlideEngine());
            matisse.forResult(123);
        }
    }
}
