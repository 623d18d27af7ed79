/*
 * Runs when the permissions needed to add a feedback image are denied. It shows a short toast
 * saying the feature needs the permission and pointing the user to the phone settings.
 */
package com.cynolix.bang.ui.activity;

import android.support.annotation.NonNull;

import com.cynolix.bang.utils.ToastUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

class FeedBackPermissionDeniedListener implements Action {
    final FeedBackImageButtonListener feedBackActivity;

    FeedBackPermissionDeniedListener(FeedBackImageButtonListener feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onAction(@NonNull List<String> permissions) {
        ToastUtils.showShort("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
