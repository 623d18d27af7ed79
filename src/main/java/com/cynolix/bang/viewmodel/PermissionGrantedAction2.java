/*
 * Runs after the requested permissions are granted. It shows a CustomAlertView built with the
 * integer 1 over the owning TaskReleaseViewModel2's activity and routes its item clicks to a
 * ReleaseImagePickAction that holds this action.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.TargetApi;

import com.cynolix.bang.widget.alert.CustomAlertView;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionGrantedAction2 implements Action {
  final TaskReleaseViewModel2 owner;

  PermissionGrantedAction2(TaskReleaseViewModel2 owner) {
    this.owner = owner;
  }

  @Override
  @TargetApi(23)
  public void onAction(List<String> permissions) {
    CustomAlertView alertView = new CustomAlertView(this.owner.activity, 1, new ReleaseImagePickAction(this));
    alertView.show();
  }
}
