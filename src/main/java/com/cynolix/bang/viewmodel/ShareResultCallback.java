/*
 * Share listener that reports each share outcome (success, failure or cancel) with a short toast
 * built from the view model's context. The exception on failure is not shown. A share request is
 * left to the base class.
 */
package com.cynolix.bang.viewmodel;

import android.widget.Toast;

import me.shaohui.shareutil.share.ShareListener;

class ShareResultCallback extends ShareListener {
    final InviteViewModel viewModel;

    ShareResultCallback(InviteViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void shareSuccess() {
        Toast.makeText(this.viewModel.context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareFailure(Exception e) {
        Toast.makeText(this.viewModel.context, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareCancel() {
        Toast.makeText(this.viewModel.context, "取消分享", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareRequest() {
        super.shareRequest();
    }
}
