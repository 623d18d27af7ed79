/*
 * ShareListener for ShareCodeViewModel. A success calls requestShareVip only while owner.loading
 * is true, and failure or cancel shows a short toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.ToastUtils;

import me.shaohui.shareutil.share.ShareListener;

class ShareResultCallback2 extends ShareListener {
    final ShareCodeViewModel owner;

    ShareResultCallback2(ShareCodeViewModel shareCodeViewModel) {
        this.owner = shareCodeViewModel;
    }


    @Override
    public void shareSuccess() {
        if (owner.loading) {
            owner.requestShareVip();
        }
    }

    @Override
    public void shareFailure(Exception e) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void shareCancel() {
        ToastUtils.showShort("取消分享");
    }

    @Override
    public void shareRequest() {
        // Delegates to the ShareListener base behaviour unchanged.
        super.shareRequest();
    }



}
