/*
 * Receives share results for TaskStepViewModel and shows a short toast on its activity for
 * failure, success or cancel. shareRequest defers to the library's base method, and the exception
 * passed to shareFailure is not displayed.
 */
package com.cynolix.bang.viewmodel;

import android.widget.Toast;

class ShareToastListener extends me.shaohui.shareutil.share.ShareListener {
    final TaskStepViewModel viewModel;

    ShareToastListener(TaskStepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void shareFailure(Exception e) {
        Toast.makeText(this.viewModel.activity, "分享失败", Toast.LENGTH_SHORT).show();
    }

    public void shareSuccess() {
        Toast.makeText(this.viewModel.activity, "分享成功", Toast.LENGTH_SHORT).show();
    }

    public void shareCancel() {
        Toast.makeText(this.viewModel.activity, "取消分享", Toast.LENGTH_SHORT).show();
    }

    public void shareRequest() {
        super.shareRequest();
    }
}
