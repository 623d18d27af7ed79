/*
 * Routes the report screen's photo-row buttons by tag. "add" requests the camera and storage
 * permissions and then runs the granted or denied listener, "watch" opens the picked photos full
 * size, and "delete" asks the view model to remove the image. Any other tag does nothing.
 */
package com.cynolix.bang.ui.activity;

import android.Manifest;

import com.cynolix.bang.viewmodel.ReportViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.yanzhenjie.permission.AndPermission;

class ReportButtonClickListener implements LineBreakLayout.OnCertainButtonClickListener {
    final ReportActivity activity;

    ReportButtonClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCertainButtonClick(String tag, int clickPosition) {
        if ("add".equals(tag)) {//上传图片
            AndPermission.with(activity)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new ReportPermissionGrantedListener(this))
                    .onDenied(new ReportPermissionDeniedListener(this))
                    .start();
        } else if ("watch".equals(tag)) {//查看大图

            // clickPosition picks which photo in upPhotos the viewer opens first.
            activity.iwHelper.show(activity.upPhotos, clickPosition);
        } else if ("delete".equals(tag)) {//编辑界面点击叉号删除图片
            ((ReportViewModel) activity.viewModel).deleteImage();
        }
    }
}
