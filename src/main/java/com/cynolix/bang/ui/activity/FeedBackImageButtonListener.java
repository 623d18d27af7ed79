/*
 * Routes clicks from the feedback screen's LineBreakLayout by button tag. "add" requests camera
 * and storage permissions and, once they are granted, opens the image picker through
 * FeedBackPickImageListener. "watch" shows the uploaded photos starting at the clicked position,
 * and "delete" asks the FeedbackViewModel to delete an image. Any other tag is ignored.
 */
package com.cynolix.bang.ui.activity;

import android.Manifest;

import com.cynolix.bang.viewmodel.FeedbackViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.yanzhenjie.permission.AndPermission;

class FeedBackImageButtonListener implements LineBreakLayout.OnCertainButtonClickListener {
    final FeedBackActivity activity;

    FeedBackImageButtonListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCertainButtonClick(String tag, int position) {
        if ("add".equals(tag)) {
            AndPermission.with(activity).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new FeedBackPickImageListener(this))
                    .onDenied(new FeedBackPermissionDeniedListener(this))
                    .start();
        } else if ("watch".equals(tag)) {
            activity.iwHelper.show(activity.upPhotos, position);
        } else if ("delete".equals(tag)) {
            ((FeedbackViewModel) activity.viewModel).deleteImage();
        }
    }
}
