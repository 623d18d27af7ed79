/*
 * Share command: clears the owner's loading flag, then shares the activity's code_url image
 * through ShareUtil with owner.shareListener as the callback.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

import me.shaohui.shareutil.ShareUtil;

class ShareClickAction implements BindingAction {
    final ShareCodeViewModel owner;

    ShareClickAction(ShareCodeViewModel shareCodeViewModel) {
        this.owner = shareCodeViewModel;
    }

    @Override
    public void call() {
        // Clearing loading first means the success callback in ShareResultCallback2 will not call
        // requestShareVip unless loading is set true again before the callback.
        owner.loading = false;
        ShareUtil.shareImage(owner.activity, 1, owner.activity.code_url, owner.shareListener);
    }
}
