/*
 * Runs when CameraPermissionClickListener's permission request is granted. It opens a
 * CustomAlertView on that listener's MyInfoActivity, with a ReleaseDetailPhotoPickerListener built
 * from this action as its listener.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;

import com.cynolix.bang.widget.alert.CustomAlertView;

import java.util.List;

class PermissionGrantedAlert implements com.yanzhenjie.permission.Action {
    final CameraPermissionClickListener handler;

    PermissionGrantedAlert(CameraPermissionClickListener handler) {
        this.handler = handler;
    }

    @Override
    @TargetApi(23)
    public void onAction(List<String> permissions) {
        CustomAlertView alert = new CustomAlertView(handler.activity, 1, new ReleaseDetailPhotoPickerListener(this));
        alert.show();
    }
}
