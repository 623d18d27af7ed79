/*
 * Denial callback for TaskReleaseViewModel2: shows a short toast telling the user to enable the
 * permission in the phone settings, whichever permissions were denied.
 */
package com.cynolix.bang.viewmodel;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionDeniedAction3 implements Action {
    final TaskReleaseViewModel2 owner;

    PermissionDeniedAction3(TaskReleaseViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
