/*
 * Handles the choice made in a picker alert. Item 1 opens the camera through RxPhotoTool. Item 2
 * opens a gallery picker through Matisse that allows one image. Any other position does nothing.
 * Both paths use the activity reached through owner.owner.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.MyGlideEngine;
import com.cynolix.bang.utils.RxPhotoTool;
import com.cynolix.bang.widget.alert.CustomAlertView;

//拍照或从相册选择图片
class AvatarPickListener implements CustomAlertView.OnItemClickListener {
    final PermissionDeniedAction2 owner;

    AvatarPickListener(PermissionDeniedAction2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object obj, int position) {
        switch (position) {
            case 1:
                RxPhotoTool.openCameraImage(owner.owner.activity);
                break;
            case 2:
                com.zhihu.matisse.SelectionCreator spec = com.zhihu.matisse.Matisse.from(owner.owner.activity)
                        .choose(com.zhihu.matisse.MimeType.ofImage());
                spec.countable(true);
                spec.maxSelectable(1);
                spec.capture(false);
                spec.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.cynolix.bang.fileprovider"));
                spec.imageEngine(new MyGlideEngine());
                // Starts the picker for a result under request code 123, so the activity's result
                // handling must check that same code to receive the pick.
                spec.forResult(123);
                break;
        }
    }
}
