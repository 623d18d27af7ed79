/*
 * Handles taps on TaskReportActivity's photo row by the label the row reports. "add" requests the
 * camera and storage permissions and then opens the picker, "watch" opens the full-screen viewer,
 * and "delete" asks the view model to remove the image.
 */
package com.cynolix.bang.ui.activity;

import android.Manifest;

import com.cynolix.bang.widget.LineBreakLayout;

class PhotoGridClickListener implements LineBreakLayout.OnCertainButtonClickListener {
    final TaskReportActivity activity;

    PhotoGridClickListener(TaskReportActivity activity) {
        this.activity = activity;
    }

    /**
     * @param strLabel 文字内容
     * @param index    对应索引
     */
    @Override
    public void onCertainButtonClick(String strLabel, final int index) {
        // Any label other than add, watch or delete is ignored.
        if ("add".equals(strLabel)) {
            com.yanzhenjie.permission.AndPermission
                    .with(activity)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new PhotoPickerPermissionAction(this))
                    .onDenied(new com.cynolix.bang.ui.activity.PermissionDeniedToast(this))
                    .start();
        } else if ("watch".equals(strLabel)) {
            // index is the tapped position in upPhotos and becomes the viewer's starting image.
            activity.iwHelper.show(activity.upPhotos, index);
        } else if ("delete".equals(strLabel)) {
            activity.viewModel.deleteImage();
        }
    }
}
