/*
 * Submits feedback only when the content field has text; an empty field shows a prompt instead. A
 * field holding only spaces passes, because only its length is checked.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class FeedbackSubmitAction implements BindingAction {
    final FeedbackViewModel owner;

    FeedbackSubmitAction(FeedbackViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (TextUtils.isEmpty(owner.binding.etContent.getText().toString())) {
            ToastUtils.showToastCenterOnlyOne("请填写您的意见或建议");
            return;
        }
        owner.submitFeedback();
    }
}
