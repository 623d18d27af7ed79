package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;

/**
 * Receives the result of the login started by WxLoginAction; only the success path reaches
 * LoginViewModel, while failure and cancel just log.
 */
class WxLoginCallback extends me.shaohui.shareutil.a.a_2 {
    final WxLoginAction owner;

    WxLoginCallback(WxLoginAction owner) {
        this.owner = owner;
    }

    @Override
    public void a(me.shaohui.shareutil.a.b_2 wechatToken) {
        int platform = wechatToken.a();

        String openId = wechatToken.b().b();

        int sex = wechatToken.c().c();
        String nickname = wechatToken.c().b();
        String imageUrl = wechatToken.c().a();
        LogUtils.d("platform" + platform + "openid" + openId + "sex" + sex + "nickname" + nickname + "imageUrl" + imageUrl);
        // Login type is sent as the fixed string "wxapp" together with the openId and profile
        // fields logged above.
        owner.owner.loginWxapp("wxapp", openId, nickname, sex, imageUrl);
    }

    @Override
    public void a(Exception mE) {
        LogUtils.i("登录失败");
    }

    @Override
    public void a() {
        LogUtils.i("登录取消");
    }
}
