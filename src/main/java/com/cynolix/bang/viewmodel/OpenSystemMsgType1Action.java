/*
 * Message-center command that opens SystemMsgActivity with msg_type 1 in its bundle;
 * OpenSystemMsgType2Action is identical except that it sends 2.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.SystemMsgActivity;

class OpenSystemMsgType1Action implements BindingAction {
    final MsgCenterViewModel viewModel;

    OpenSystemMsgType1Action(MsgCenterViewModel msgCenterViewModel) {
        this.viewModel = msgCenterViewModel;
    }

    @Override // com.cynolix.bang.binding.command.BindingAction
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("msg_type", 1);
        this.viewModel.startActivity(SystemMsgActivity.class, bundle);
    }
}
