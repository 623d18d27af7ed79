/*
 * Opens the phone-binding screen when tapped, but only while the phone text on MyInfoViewModel's
 * binding is not the bound label 已绑定.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.BindPhoneActivity;

class BindPhoneAction implements BindingAction {
    final MyInfoViewModel viewModel;

    BindPhoneAction(MyInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        if (!"已绑定".equals(this.viewModel.binding.phoneText.getText().toString())) {
            this.viewModel.startActivity(BindPhoneActivity.class);
        }
    }
}
