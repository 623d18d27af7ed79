/*
 * Shows a short toast when the camera and storage permissions requested by
 * CheckNoCertainButtonListener are refused; the list of refused permissions is not read.
 */
package com.cynolix.bang.ui.activity;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

class CheckNoPermissionDeniedListener implements Action {

    final CheckNoCertainButtonListener host;

    CheckNoPermissionDeniedListener(CheckNoCertainButtonListener host) {
        this.host=host;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }

}
