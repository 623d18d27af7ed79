package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;

import com.cynolix.bang.utils.MyGlideEngine;

import java.util.List;

class PhotoPickerPermissionAction implements com.yanzhenjie.permission.a_2 {
    final PhotoGridClickListener handler;

    PhotoPickerPermissionAction(PhotoGridClickListener handler) {
        this.handler = handler;
    }

    @Override
    @TargetApi(23)
    public void onAction(List<String> permissions) {
        // Starts the photo picker from the TaskReportActivity behind the grid listener.
        com.zhihu.matisse.f_2 selector =
                com.zhihu.matisse.a_2.a(handler.activity)
                        .a(com.zhihu.matisse.e_2.a());
        selector.b(true);
        selector.b(1);
        selector.a(true);
        selector.a(new com.zhihu.matisse.internal.entity.b_2(true, "com.cynolix.bang.fileprovider"));
        selector.a(new MyGlideEngine());
        // 123 is the same value CheckNoActivity checks as REQUEST_CODE_CHOOSE in onActivityResult;
        // change both together.
        selector.a(123);
    }
}
