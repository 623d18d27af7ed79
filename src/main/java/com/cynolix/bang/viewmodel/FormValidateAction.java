/*
 * Checks both input fields of the BindAliCodeViewModel form and requests a verification code only
 * when each holds text.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class FormValidateAction implements BindingAction {
    final BindAliCodeViewModel viewModel;

    FormValidateAction(BindAliCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // secondEdit is checked before firstEdit, so when both are blank only the secondEdit toast
        // appears; because of trim, whitespace-only input counts as blank.
        if (TextUtils.isEmpty(viewModel.binding.secondEdit.getText().toString().trim())) {
            ToastUtils.showLong("");
            return;
        }
        if (TextUtils.isEmpty(viewModel.binding.firstEdit.getText().toString().trim())) {
            ToastUtils.showLong("");
            return;
        }
        viewModel.sendVerifyCode();
    }
}
