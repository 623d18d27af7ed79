/*
 * Starts the account-binding login flow unless the bind label already shows the bound text. The
 * result comes back through a WechatLoginListener that holds this action.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class BindAccountAction implements BindingAction {
    final MyInfoViewModel viewModel;

    BindAccountAction(MyInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // This compares against the exact text that BindAccountObserver writes on success, so a
        // bound account is never sent through login again.
        if ("已绑定".equals(viewModel.binding.wechatText.getText().toString())) {
            return;
        }
        WechatLoginListener wechatLoginListener = new WechatLoginListener(this);
        // The 3 and true are passed to LoginUtil.login unchanged.
        me.shaohui.shareutil.LoginUtil.login(viewModel.context, 3, wechatLoginListener, true);
    }
}
