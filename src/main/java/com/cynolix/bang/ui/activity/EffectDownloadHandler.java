/*
 * Turns the result codes that EffectDownloadCallback sends into long toasts. Code 1 shows a
 * success message that points the user to the file manager, code 2 shows a failure message, and
 * any other code shows nothing.
 */
package com.cynolix.bang.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.cynolix.bang.utils.ToastUtils;

class EffectDownloadHandler extends Handler {
    final EffectManagerActivity activity;

    EffectDownloadHandler(EffectManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                ToastUtils.showLong(" 下载成功！请去文件管理器中本地内置存储晨星资源包目录下查询");
                break;
            case 2:
                ToastUtils.showLong(" 下载失败！");
                break;
        }
    }
}
