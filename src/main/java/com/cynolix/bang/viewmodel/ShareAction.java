/*
 * Shares the invite page through ShareUtil.shareMedia, using the title, description and URL from
 * the loaded invite data plus the share_logo image. Nothing happens until InviteViewModel has
 * invite data.
 */
package com.cynolix.bang.viewmodel;

import android.graphics.BitmapFactory;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ShareAction implements BindingAction {
    final InviteViewModel model;

    ShareAction(InviteViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        // This guard covers both a failed load and a reply without data.
        if (model.inviteIndex == null || model.inviteIndex.getData() == null) {
            return;
        }
        // The logo bitmap is decoded again on each share. The result is reported to the model's
        // shareCallback.
        me.shaohui.shareutil.ShareUtil.shareMedia(model.context, 3,
                model.inviteIndex.getData().getShare_title(), model.inviteIndex.getData().getShare_describe(),
                model.inviteIndex.getData().getShare_url(), BitmapFactory.decodeResource(model.context.getResources(), R.mipmap.share_logo),
                model.shareCallback);
    }
}
