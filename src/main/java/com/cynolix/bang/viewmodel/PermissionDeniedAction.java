/*
 * Runs when TaskReleaseDetailViewModel's permission request is denied. It shows a toast telling
 * the user to enable the permission in phone settings; the denied list itself is not inspected.
 */
package com.cynolix.bang.viewmodel;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;

import java.util.List;

class PermissionDeniedAction implements com.yanzhenjie.permission.Action {
    final TaskReleaseDetailViewModel owner;

    PermissionDeniedAction(TaskReleaseDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
