/*
 * Permission-denied callback for TaskViewModel. Whatever list of permissions it gets, it shows one
 * fixed short toast asking the user to enable the permission in settings.
 */
package com.cynolix.bang.viewmodel;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

//授权拒绝
class PermissionDeniedListener2 implements Action {
    final TaskViewModel owner;

    PermissionDeniedListener2(TaskViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
