/*
 * Runs once the requested permissions are granted and opens a CustomAlertView on the
 * release-detail activity, whose item clicks go to PhotoPickerClickListener.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.TargetApi;

import com.cynolix.bang.widget.alert.CustomAlertView;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionGrantedAction implements Action {
    final TaskReleaseDetailViewModel owner;

    PermissionGrantedAction(TaskReleaseDetailViewModel owner) {
        this.owner = owner;
    }

    @TargetApi(23)
    public void onAction(List<String> permissions) {
        (new CustomAlertView(this.owner.activity, 1, new PhotoPickerClickListener(this))).show();
    }
}
