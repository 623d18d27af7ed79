/*
 * Permission-library action for TaskViewModel that shows a type 1 CustomAlertView, with an
 * AvatarPickListener built around this action.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.TargetApi;
import android.os.Build;

import com.cynolix.bang.widget.alert.CustomAlertView;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionDeniedAction2 implements Action {
    final TaskViewModel owner;

    PermissionDeniedAction2(TaskViewModel owner) {
        this.owner = owner;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAction(List<String> list) {

        CustomAlertView alertView = new CustomAlertView(owner.activity, 1, new AvatarPickListener(this));
        alertView.show();
    }
}
