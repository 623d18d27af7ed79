/*
 * Handles the more button in the EffectManagerActivity toolbar. While image_zip is empty it only
 * shows a toast saying the file is still being compressed. Otherwise it requests camera and
 * storage permissions and passes the outcome to EffectPermissionGrantedListener or
 * EffectPermissionDeniedListener.
 */
package com.cynolix.bang.ui.activity;

import android.Manifest;
import android.text.TextUtils;

import com.cynolix.bang.utils.ToastUtils;
import com.cynolix.bang.widget.MyToolbar;
import com.yanzhenjie.permission.AndPermission;

class EffectMoreClickListener implements MyToolbar.onMoreClickListener {
    final EffectManagerActivity activity;

    EffectMoreClickListener(EffectManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        if (TextUtils.isEmpty(activity.image_zip)) {
            ToastUtils.showLong("文件正在压缩中...");
        } else {
            AndPermission.with(activity).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new EffectPermissionGrantedListener(this))
                    .onDenied(new EffectPermissionDeniedListener(this))
                    .start();
        }
    }
}
