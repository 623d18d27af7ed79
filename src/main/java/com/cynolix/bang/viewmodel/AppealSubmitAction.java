/*
 * Checks the text in the binding's edit field before calling TaskReportViewModel.submitAppeal.
 * Empty input shows a toast whose wording depends on the activity's submit_type, and input under
 * ten characters shows a length toast. Only text that passes both checks is submitted.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class AppealSubmitAction implements BindingAction {

    final TaskReportViewModel owner;

    AppealSubmitAction(TaskReportViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {


        if (TextUtils.isEmpty(owner.binding.editText.getText().toString())) {

            // A submit_type other than appeal or plea still blocks the submit, with no toast.
            if ("appeal".equals(owner.activity.submit_type)) {
                ToastUtils.showToastCenterOnlyOne("请填写您的举报理由");
            } else if ("plea".equals(owner.activity.submit_type)) {
                ToastUtils.showToastCenterOnlyOne("请填写您的辩诉理由");
            }
            return;
        }
        // The length counts characters of the raw text, so 9 characters are rejected and 10 pass.
        if (owner.binding.editText.getText().length() < 10) {
            ToastUtils.showToastCenterOnlyOne("至少10个字");
            return;
        }
        owner.submitAppeal();
    }
}
