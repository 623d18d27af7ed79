/*
 * Wraps one RechargeRecordEntity.DataBean, given with the context in the constructor, so a
 * recharge record row can bind to its public data field.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.RechargeRecordEntity;

public class RechargeRecordItemViewModel extends BaseViewModel {
    public RechargeRecordEntity.DataBean data;

    public RechargeRecordItemViewModel(Context application, RechargeRecordEntity.DataBean data) {
        super(application);
        this.data = data;

        initData();
    }

    private void initData(){

    }

    public BindingCommand clickCommand = new BindingCommand<>(() -> {

    });

}
