/*
 * Backs the payment-success screen. It holds the hosting activity and its toolbar binding.
 * navigateAfterPayment sends a refresh_money message, calls AppManager's finishAllActivity with
 * MainActivity.class, and then opens TaskManagerActivity.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.bus.Messenger;
import com.cynolix.bang.databinding.ToolbarTitlesBinding;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.PaySuccessActivity;
import com.cynolix.bang.ui.activity.TaskManagerActivity;

public class PaySuccessViewModel extends BaseViewModel {

    private PaySuccessActivity activity;
    private ToolbarTitlesBinding binding;
    public BindingCommand backCommand = new BindingCommand(new DelegateAction(this));

    public PaySuccessViewModel(Context context) {
        super(context);
        // The context must be a PaySuccessActivity, otherwise this cast throws ClassCastException.
        activity = (PaySuccessActivity) context;
        binding = (ToolbarTitlesBinding) activity.getBinding();
    }

    /**
     * 支付后跳转操作
     */
    public void navigateAfterPayment() {
        // The message carries no payload. Subscribers hear it before any activity is finished or
        // started.
        Messenger.getDefault().sendNoMsg("refresh_money");
        AppManager.getAppManager().finishAllActivity(MainActivity.class);
        startActivity(TaskManagerActivity.class);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
