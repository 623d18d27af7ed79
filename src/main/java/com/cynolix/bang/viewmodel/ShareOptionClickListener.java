/*
 * Handles a tap on TaskStepViewModel's share options by index. Indexes 0 and 2 request camera and
 * storage permissions and, if granted, run ImageDownloadPermissionAction or
 * SaveImagePermissionAction. Index 1 shares stepContent's image through ShareUtil with the view
 * model's shareListener. Any other index does nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.OnItemClickListener;

class ShareOptionClickListener implements OnItemClickListener {
    final TaskStepViewModel viewModel;

    ShareOptionClickListener(TaskStepViewModel taskStepViewModel) {
        this.viewModel = taskStepViewModel;
    }

    @Override // com.cynolix.bang.widget.alert.OnItemClickListener
    public void onItemClick(Object obj, int i) {
        if (i == 0) {
            // A denial here goes to PermissionDeniedAction4; index 2 asks for the same three
            // permissions but uses PermissionDeniedAction5.
            com.yanzhenjie.permission.AndPermission.with(this.viewModel.activity).permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new ImageDownloadPermissionAction(this)).onDenied(new PermissionDeniedAction4(this)).start();
        } else if (i == 1) {
            me.shaohui.shareutil.ShareUtil.shareImage(this.viewModel.activity, 3, this.viewModel.stepContent.getImage(), this.viewModel.shareListener);
        } else if (i == 2) {
            com.yanzhenjie.permission.AndPermission.with(this.viewModel.activity).permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new SaveImagePermissionAction(this)).onDenied(new PermissionDeniedAction5(this)).start();
        }
    }
}
