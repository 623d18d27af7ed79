/*
 * Denial action for a permission request started by CameraPermissionClickListener. It only shows a
 * short toast that points the user to the phone settings.
 */
package com.cynolix.bang.ui.activity;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionDeniedToastListener implements Action {
    final CameraPermissionClickListener feedBackActivity;

    PermissionDeniedToastListener(CameraPermissionClickListener listener) {
        this.feedBackActivity = listener;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
