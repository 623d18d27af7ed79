/*
 * Runs once the camera and storage permissions for share option 2 are granted, and downloads
 * stepContent's image through DownloadSaveImg using the step view model's activity, with
 * SaveImageListener as the callback.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.TargetApi;

import com.cynolix.bang.utils.DownloadSaveImg;

import java.util.List;

class SaveImagePermissionAction implements com.yanzhenjie.permission.Action {
    final ShareOptionClickListener listener;

    SaveImagePermissionAction(ShareOptionClickListener shareOptionClickListener) {
        this.listener = shareOptionClickListener;
    }

    @Override // com.yanzhenjie.permission.Action
    @TargetApi(23)
    public void onAction(List<String> list) {
        // An exception thrown by the download call is only logged; this method shows the user
        // nothing.
        try {
            DownloadSaveImg.donwloadImg(this.listener.viewModel.activity, this.listener.viewModel.stepContent.getImage(), new SaveImageListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
