/*
 * Shows download result toasts for TaskItemViewModel2. A message with what 1 gives a success toast
 * that says where the file was saved, and 2 gives a failure toast. Any other value shows nothing.
 */
package com.cynolix.bang.viewmodel;

import android.os.Handler;
import android.os.Message;

import com.cynolix.bang.utils.ToastUtils;

class DownloadHandler extends Handler {
    final TaskItemViewModel2 owner;

    DownloadHandler(TaskItemViewModel2 owner) {
        this.owner = owner;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 1:
                ToastUtils.showLong(" " + "下载成功！请去文件管理器中本地内置存储顺手帮资源包目录下查询");
                break;
            case 2:
                ToastUtils.showLong(" " + "下载失败！");
        }

    }
}
