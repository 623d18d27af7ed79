/*
 * The onGranted callback that UploadAction gives AndPermission. Once permissions are granted, it
 * goes through UploadAction to its TaskItemViewModel2 and calls downloadFile with the task's
 * image_zip value.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.TargetApi;

import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionGrantedListener implements Action {
    final UploadAction viewModel;

    PermissionGrantedListener(UploadAction viewModel) {
        this.viewModel = viewModel;
    }

    @TargetApi(23)
    @Override
    public void onAction(List<String> permissions) {
        viewModel.viewModel.downloadFile(viewModel.viewModel.taskData.getImage_zip());
    }
}
