/*
 * Click command that starts LoginUtil.login with the owner's context. The result goes to a
 * WxLoginCallback built around this action, which reaches LoginViewModel through it.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

//微信登录的点击事件
class WxLoginAction implements BindingAction {
    final LoginViewModel owner;

    WxLoginAction(LoginViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        me.shaohui.shareutil.LoginUtil.login(owner.context, 3, new WxLoginCallback(WxLoginAction.this), true);
    }
}
