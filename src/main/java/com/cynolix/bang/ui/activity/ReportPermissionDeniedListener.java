/*
 * Handles a refused permission request on the report screen by showing a toast that asks the user
 * to enable the permission in the phone settings.
 */
package com.cynolix.bang.ui.activity;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

class ReportPermissionDeniedListener implements Action {
    final ReportButtonClickListener listener;

    ReportPermissionDeniedListener(ReportButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        // The refused permission list is ignored, so the same message is shown whichever
        // permission was refused.
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
