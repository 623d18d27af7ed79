/*
 * Handles a login result for BindAccountAction. On success it logs the platform, openid, sex,
 * nickname and avatar URL, then passes the openid, nickname, sex and avatar URL with the fixed
 * "wxapp" tag to the view model's bindWx. Failure and cancel only log a message, and bindWx is not
 * called.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;

class WechatLoginListener extends me.shaohui.shareutil.login.LoginListener {
    final BindAccountAction outer;
    WechatLoginListener(BindAccountAction outer) {
        this.outer = outer;
    }
    public void loginSuccess(me.shaohui.shareutil.login.LoginResult result) {
        int platform = result.getPlatform();
        String openid = result.getToken().getOpenid();
        int gender = result.getUserInfo().getSex();
        String nickname = result.getUserInfo().getNickname();
        String iconUrl = result.getUserInfo().getHeadImageUrl();
        LogUtils.d("platform" + platform + "openid" + openid
                + "sex" + gender + "nickname" + nickname + "imageUrl" + iconUrl);
        outer.viewModel.bindWx("wxapp", openid, nickname, gender, iconUrl);
    }

    @Override
    public void loginFailure(Exception e) {
        LogUtils.i("绑定失败");
    }

    @Override
    public void loginCancel() {
        LogUtils.i("绑定取消");
    }
}
