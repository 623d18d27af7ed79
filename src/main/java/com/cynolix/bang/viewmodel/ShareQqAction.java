/*
 * Binds a share command to the invite screen's model. On each call it passes the loaded invite
 * title, description and link, plus the app icon, to the share library with the model's context
 * and callback.
 */
package com.cynolix.bang.viewmodel;

import android.graphics.BitmapFactory;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ShareQqAction implements BindingAction {

    final InviteViewModel shareViewModel;

    ShareQqAction(InviteViewModel shareViewModel) {
        this.shareViewModel = shareViewModel;
    }

    @Override
    public void call() {
        // Until the invite data has loaded, a tap does nothing.
        if(shareViewModel.inviteIndex != null && shareViewModel.inviteIndex.getData() != null) {
            // The icon bitmap is decoded from resources again on every tap.
            me.shaohui.shareutil.ShareUtil.shareMedia(
                    shareViewModel.context, //上下文
                    1, //分享类型
                    shareViewModel.inviteIndex.getData().getShare_title(), //分享标题
                    shareViewModel.inviteIndex.getData().getShare_describe(), //分享内容
                    shareViewModel.inviteIndex.getData().getShare_url(), //分享地址
                    BitmapFactory.decodeResource(shareViewModel.context.getResources(), R.mipmap.icon_128), //分享图标
                    shareViewModel.shareCallback); //分享回调
        }
    }
}
