/*
 * Item view model for one system message row. It holds the message's DataBean, and its click
 * command runs NoOpAction4, so tapping a row does nothing.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.SystemMsgEntity;

public class SystemMsgItemViewModel extends BaseViewModel {
    public BindingCommand command = new BindingCommand(new NoOpAction4(this));
    public SystemMsgEntity.DataBean data;

    public SystemMsgItemViewModel(Context context, SystemMsgEntity.DataBean data) {
        super(context);
        this.data = data;
        // init is called from the constructor but has an empty body.
        init();
    }

    private void init() {

    }
}
