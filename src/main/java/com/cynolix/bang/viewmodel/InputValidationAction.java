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
        if (TextUtils.isEmpty(owner.binding.contentEdit.getText().toString()))
            ToastUtils.showToastCenterOnlyOne("");
        else if (owner.binding.contentEdit.getText().length() < 10)
            ToastUtils.showToastCenterOnlyOne("");
        else
            owner.submitReport();
    }
}
