/*
 * Ties the recharge record screen to this view model by casting the given context to
 * RechargeRecordActivity and taking its binding as ActivityRechargeRecordBinding. Either cast
 * throws ClassCastException if the context or its binding is of another type.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.databinding.ActivityRechargeRecordBinding;
import com.cynolix.bang.ui.activity.RechargeRecordActivity;

public class RechargeRecordViewModel extends BaseViewModel {
    private RechargeRecordActivity activity;
    private ActivityRechargeRecordBinding binding;

    public RechargeRecordViewModel(Context application) {
        super(application);
        activity = (RechargeRecordActivity) application;
        binding = (ActivityRechargeRecordBinding) activity.getBinding();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
