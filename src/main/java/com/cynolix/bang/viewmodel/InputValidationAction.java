/*
 * Checks the report text before submitting. Empty text, or text shorter than 10 characters, shows
 * a toast instead, so 9 characters are rejected and 10 reach owner.submitReport.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class InputValidationAction implements BindingAction {
    final ReportViewModel owner;

    InputValidationAction(ReportViewModel reportViewModel) {
        this.owner = reportViewModel;
    }

    @Override
    public void call() {
        if (TextUtils.isEmpty(owner.binding.content.getText().toString()))
            ToastUtils.showToastCenterOnlyOne("");
        else if (owner.binding.content.getText().length() < 10)
            ToastUtils.showToastCenterOnlyOne("");
        else
            owner.submitReport();
    }
}
