/*
 * Handles the main task button on the task screen. It first returns if there is no task detail,
 * and sends a user with no uid to LoginActivity. It then branches on obtain_status: claim the task
 * directly, or first show a CustomAlertView comparing base and VIP profit. Other statuses open a
 * reward dialog, the price screen or a web page. Statuses not listed, and 0, 2, 3, 10 and 12, do
 * nothing.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.AddPriceActivity;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.utils.ToastUtils;
import com.cynolix.bang.widget.alert.CustomAlertView;

class TaskObtainAction2 implements BindingAction {
    final TaskViewModel owner;

    TaskObtainAction2(TaskViewModel taskDetailViewModel) {
        this.owner = taskDetailViewModel;
    }

    @Override
    public void call() {
        // taskDetail is checked for null, but getData() is read without a check, so the loaded
        // detail must carry data.
        if(owner.taskDetail == null){
            return;
        }
        if(TextUtils.isEmpty(UserManager.getUId())){
            owner.startActivity(LoginActivity.class);
            return;
        }
        switch (owner.taskDetail.getData().getObtain_status()){
            case 0:
                break;
            // Statuses 1 and 11 share this branch. It acts only when repeat_receive is 1, and any
            // other value leaves the click with no effect.
            case 1://支持重复接单 再次领取
            case 11:
                if(owner.taskDetail.getData().getRepeat_receive() == 1){
                    // A non-empty open_vip_tip shows the two-option alert, whose labels carry
                    // base_profit and vip_profit, instead of claiming at once. With no tip,
                    // obtainTask runs directly.
                    if(!TextUtils.isEmpty(owner.taskDetail.getData().getOpen_vip_tip())) {
                        String leftString = "确认" + owner.taskDetail.getData().getBase_profit() + "元领取该任务";
                        String rightString = "升级至达人,该任务赚" + owner.taskDetail.getData().getVip_profit() + "元";
                        CustomAlertView vipCentreAlertView = new CustomAlertView(owner.activity,
                                3, leftString, rightString, new VipCentreClickListener(this));
                        vipCentreAlertView.show();
                    }else{
                        owner.obtainTask();
                    }


                }
                break;
            case 2:
                break;
            case 3:
                break;
            case 31:
                // The prompt blocks only when condata_must is 1 and pointDataEdit is empty.
                // Otherwise the dialog opens, even with empty input when the field is optional.
                if(TextUtils.isEmpty(owner.binding.pointDataEdit.getText().toString()) && owner.taskDetail.getData().getCondata_must() == 1){
                    ToastUtils.showLong("请填写" + owner.taskDetail.getData().getCondata());
                }else{
                    CustomAlertView rewardItemAlertView = new CustomAlertView(owner.activity, 9, new RewardItemClickListener(this));
                    rewardItemAlertView.show();
                }
                break;
            // Same profit-choice flow as statuses 1 and 11, but without the repeat_receive check.
            // It uses VipPromptClickListener instead of VipCentreClickListener.
            case 36:
                if(!TextUtils.isEmpty(owner.taskDetail.getData().getOpen_vip_tip())) {
                    String leftString = "确认" + owner.taskDetail.getData().getBase_profit() + "元领取该任务";
                    String rightString = "升级至达人,该任务赚" + owner.taskDetail.getData().getVip_profit() + "元";
                    CustomAlertView vipCentreAlertView = new CustomAlertView(owner.activity,
                            3, leftString, rightString, new VipPromptClickListener(this));
                    vipCentreAlertView.show();
                }else{
                    owner.obtainTask();
                }
                break;
            case 10:
                break;
            case 12:
                break;
            case 101://投放单 去设置金额
                Bundle bundle = new Bundle();
                // AddPriceActivity receives the task id under the "task_id" key.
                bundle.putInt("task_id", owner.taskDetail.getData().getId());
                owner.startActivity(AddPriceActivity.class, bundle);
                break;
            case 102://投放单查看投放单
                Bundle bundle1 = new Bundle();
                // The URL is built from the client's base URL. For task id 42 it is baseUrl +
                // "app/my_task/42.html".
                bundle1.putString("url", RetrofitClient.baseUrl + "app/my_task/" + owner.taskDetail.getData().getId() + ".html");
                owner.startActivity(CustomWebViewActivity.class, bundle1);
                break;
            default:
                break;
        }
    }
}
