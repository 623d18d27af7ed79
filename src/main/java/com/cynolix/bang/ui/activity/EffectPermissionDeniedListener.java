/*
 * Runs when the permission request from EffectMoreClickListener is denied. It shows a short toast
 * saying the feature can't open without the permission and telling the user to enable it in the
 * phone settings.
 */
package com.cynolix.bang.ui.activity;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

class EffectPermissionDeniedListener implements Action {
    final EffectMoreClickListener effectActivity;

    EffectPermissionDeniedListener(EffectMoreClickListener effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
