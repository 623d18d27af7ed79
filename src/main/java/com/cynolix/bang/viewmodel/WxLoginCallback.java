/*
 * Receives the third-party login result. On success it reads openid, sex, nickname and head image
 * URL, logs them with the platform, and passes them to LoginViewModel.loginWxapp with the fixed
 * tag wxapp. It reaches LoginViewModel through owner.owner. Failure and cancel are only logged, so
 * the user sees no toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;

class WxLoginCallback extends me.shaohui.shareutil.login.LoginListener {
    final WxLoginAction owner;

    WxLoginCallback(WxLoginAction owner) {
        this.owner = owner;
    }

    @Override
    public void loginSuccess(me.shaohui.shareutil.login.LoginResult wechatToken) {
        int platform = wechatToken.getPlatform();

        String openId = wechatToken.getToken().getOpenid();

        int sex = wechatToken.getUserInfo().getSex();
        String nickname = wechatToken.getUserInfo().getNickname();
        String imageUrl = wechatToken.getUserInfo().getHeadImageUrl();
        LogUtils.d("platform" + platform + "openid" + openId + "sex" + sex + "nickname" + nickname + "imageUrl" + imageUrl);
        owner.owner.loginWxapp("wxapp", openId, nickname, sex, imageUrl);
    }

    @Override
    public void loginFailure(Exception mE) {
        LogUtils.i("登录失败");
    }

    @Override
    public void loginCancel() {
        LogUtils.i("登录取消");
    }
}
