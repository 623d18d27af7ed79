package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;

class WechatLoginListener extends me.shaohui.shareutil.a.a_2 {
    final BindAccountAction outer;
    WechatLoginListener(BindAccountAction outer) {
        this.outer = outer;
    }
    /**
     * Passes openid, nickname, gender and icon URL to bindWx with the tag "wxapp"; platform is
     * only logged.
     */
    public void a(me.shaohui.shareutil.a.b_2 result) {
        int platform = result.a();
        String openid = result.b().b();
        int gender = result.c().c();
        String nickname = result.c().b();
        String iconUrl = result.c().a();
        LogUtils.d("platform" + platform + "openid" + openid
                + "sex" + gender + "nickname" + nickname + "imageUrl" + iconUrl);
        outer.model.bindWx("wxapp", openid, nickname, gender, iconUrl);
    }

    /**
     * Failure and cancel are only logged; nothing reaches the view model.
     */
    @Override
    public void a(Exception e) {
        LogUtils.i("绑定失败");
    }

    @Override
    public void a() {
        LogUtils.i("绑定取消");
    }
}
