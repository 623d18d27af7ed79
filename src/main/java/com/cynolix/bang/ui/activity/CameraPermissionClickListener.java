/*
 * Click handler for MyInfoActivity that asks at run time for the camera permission and the storage
 * read and write permissions. On grant, PermissionGrantedAlert opens a dialog on the same
 * activity; on denial, PermissionDeniedToastListener handles the result.
 */
package com.cynolix.bang.ui.activity;

import android.Manifest;
import android.view.View;

class CameraPermissionClickListener implements View.OnClickListener {
    /**
     * Package-visible so that PermissionGrantedAlert can reach the activity through this listener.
     */
    final MyInfoActivity activity;

    CameraPermissionClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.yanzhenjie.permission.AndPermission
                .with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new PermissionGrantedAlert(this))
                .onDenied(new com.cynolix.bang.ui.activity.PermissionDeniedToastListener(this))
                .start();
    }
}
