/*
 * Runs as a permission-library Action and starts a download of the current step image into the
 * owner view model's activity.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.TargetApi;
import android.os.Build;

import com.cynolix.bang.utils.DownloadSaveImg;
import com.yanzhenjie.permission.Action;

import java.util.List;

class ImageDownloadPermissionAction implements Action {
    final ShareOptionClickListener owner;

    ImageDownloadPermissionAction(ShareOptionClickListener shareOptionClickListener) {
        this.owner = shareOptionClickListener;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAction(List<String> permissions) {
        // Uses the activity and step image of the view model behind ShareOptionClickListener.
        DownloadSaveImg.donwloadImg(owner.viewModel.activity, owner.viewModel.stepContent.getImage());
    }
}
