/*
 * Validates the report text typed into a CheckNoViewModel's editor and calls submitCheck only when
 * the text is long enough.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class ReportSubmitAction implements BindingAction
{
    final CheckNoViewModel owner;

    ReportSubmitAction(CheckNoViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        String des = owner.binding.editText.getText().toString();
        // Empty text gets its own prompt before the length rule is checked.
        if (TextUtils.isEmpty(des)) {
            ToastUtils.showToastCenterOnlyOne("请填写您的举报理由");
            return;
        }
        // length counts UTF-16 units, so ten Chinese characters pass, while nine show "至少10个字" and
        // stop.
        int size = des.length();
        if (size < 10) {
            ToastUtils.showToastCenterOnlyOne("至少10个字");
            return;
        }
        owner.submitCheck();
    }
}
