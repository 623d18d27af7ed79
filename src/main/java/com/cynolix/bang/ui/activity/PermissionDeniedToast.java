/*
 * Denial callback for PhotoGridClickListener's permission request. Whichever permissions were
 * refused, it shows the same toast asking the user to enable them in system settings.
 */
package com.cynolix.bang.ui.activity;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;

import java.util.List;

class PermissionDeniedToast implements com.yanzhenjie.permission.Action {
    final PhotoGridClickListener handler;

    PermissionDeniedToast(PhotoGridClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
