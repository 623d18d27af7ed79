/*
 * Calls sendMessage only when the edit text holds something besides whitespace; otherwise a toast
 * is shown. Because of the trim, input such as "  " counts as empty.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class SendMessageAction implements BindingAction {
    final ChatViewModel viewModel;

    SendMessageAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        if (TextUtils.isEmpty(this.viewModel.binding.editText.getText().toString().trim())) {
            ToastUtils.showLong("请输入要发送的内容");
        } else {
            this.viewModel.sendMessage();
        }
    }
}
