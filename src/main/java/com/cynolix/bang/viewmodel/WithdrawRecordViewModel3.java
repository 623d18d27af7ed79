/*
 * Holds the withdraw record activity and its binding, both taken from the context. It adds no
 * behavior beyond BaseViewModel.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.databinding.WithdrawRecordBinding;
import com.cynolix.bang.ui.activity.WithdrawRecordActivity;

public class WithdrawRecordViewModel3 extends BaseViewModel {
    private WithdrawRecordActivity activity;
    private WithdrawRecordBinding binding;

    /**
     * The context must be a WithdrawRecordActivity with a WithdrawRecordBinding, or the casts
     * throw.
     */
    public WithdrawRecordViewModel3(Context context) {
        super(context);
        this.activity = (WithdrawRecordActivity) context;
        this.binding = (WithdrawRecordBinding) this.activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
