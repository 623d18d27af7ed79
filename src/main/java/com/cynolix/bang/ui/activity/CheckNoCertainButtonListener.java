/*
 * Acts on clicks from a LineBreakLayout picture strip by action string. "add" asks for camera and
 * storage permissions and hands the outcome to the granted or denied listener. "watch" opens the
 * image viewer on upPhotos at the clicked index. "delete" asks the view model to remove an image.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.widget.LineBreakLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

class CheckNoCertainButtonListener implements LineBreakLayout.OnCertainButtonClickListener {

    final CheckNoActivity host;

    CheckNoCertainButtonListener(CheckNoActivity host) {
        this.host=host;
    }

    @Override
    public void onCertainButtonClick(String s, int i) {
        // The literal comes first in each comparison, so a null or unknown action falls through
        // every branch and nothing happens.
        if ("add".equals(s)) {
            //使用权限控件
            AndPermission.with(host)
                    .permission(
                            Permission.CAMERA,
                            Permission.READ_EXTERNAL_STORAGE,
                            Permission.WRITE_EXTERNAL_STORAGE
                    )
                    .onGranted(new CheckNoPermissionGrantedListener(this)) // 用户授权成功。
                    .onDenied(new CheckNoPermissionDeniedListener(this)) // 用户授权失败。
                    .start();
        } else if ("watch".equals(s)) {
            //查看图片
            host.iwHelper.show(host.upPhotos, i);
        } else if ("delete".equals(s)) {
            //删除图片
            host.viewModel.deleteImage();
        }
    }

}
