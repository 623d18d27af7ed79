/*
 * Splash-screen agree-and-enter command: it refuses with a long toast until the shared
 * ItemStateViewModel's initialized flag is set, then records first entry, opens MainActivity and
 * finishes the SplashActivity held as the view model's context.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.SplashActivity;
import com.cynolix.bang.utils.ToastUtils;

class AgreeAndEnterAction implements BindingAction {
    final ItemStateViewModel viewModel;

    AgreeAndEnterAction(ItemStateViewModel itemStateViewModel) {
        this.viewModel = itemStateViewModel;
    }

    @Override // com.cynolix.bang.binding.command.BindingAction
    public void call() {
        // initialized is the agreement flag that ToggleAgreementAction flips on each tap of the
        // checkbox.
        if (!this.viewModel.initialized) {
            ToastUtils.showLong("请勾选已同意《示例应用用户协议》和《隐私政策》");
            return;
        }
        UserManager.setFirstEntry(true);
        this.viewModel.startActivity(MainActivity.class);
        ((SplashActivity) this.viewModel.context).finish();
    }
}
