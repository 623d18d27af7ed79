/*
 * Holds one withdraw record for a list row. init runs from the constructor but sets nothing, and
 * withdrawCommand is bound to EmptyWithdrawAction, whose call does nothing.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.WithdrawRecordEntity;

public class WithdrawRecordViewModel2 extends BaseViewModel {

    public WithdrawRecordEntity.DataBean data;

    public WithdrawRecordViewModel2(Context context, WithdrawRecordEntity.DataBean data) {
        super(context);
        this.data = data;
        init();
    }

    private void init() {

    }

    public BindingCommand withdrawCommand = new BindingCommand(new EmptyWithdrawAction(this));
}
