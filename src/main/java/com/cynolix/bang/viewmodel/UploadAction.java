/*
 * Click action on a task item that picks a step from the task's status code. Status 8 calls
 * requestReleaseSwitch(7), and 1 calls requestReleaseSwitch(2). Statuses 0, 2, 4, 5, 6 and 7 call
 * requestReleaseDelete. Status 10 downloads the task's image zip after asking for camera and
 * storage permissions. Any other status does nothing.
 */
package com.cynolix.bang.viewmodel;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

class UploadAction implements BindingAction {
    final TaskItemViewModel2 viewModel;

    UploadAction(TaskItemViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        switch (viewModel.taskData.getStatus()) {
            case 8:
                viewModel.requestReleaseSwitch(7);
                break;
            case 1:
                viewModel.requestReleaseSwitch(2);
                break;
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                viewModel.requestReleaseDelete();
                break;
            case 10:
                // A null or empty image_zip shows the still-compressing toast and stops before any
                // permission request.
                if (TextUtils.isEmpty(viewModel.taskData.getImage_zip())) {
                    ToastUtils.showLong("文件正在压缩中...");
                    return;
                }
                // If the permissions are granted, PermissionGrantedListener starts the download;
                // if they are refused, PermissionDeniedListener shows its toast.
                AndPermission.with((Context) viewModel.context)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new PermissionGrantedListener(this))
                        .onDenied(new PermissionDeniedListener(this)).start();
                break;
        }

    }
}
