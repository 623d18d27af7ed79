/*
 * Click command for TaskReleaseDetailViewModel. When task details are loaded and obtain_status is
 * 0, it shows a CustomAlertView whose title and text embed the base and VIP profit amounts. The
 * alert reports its clicks to a ReportItemClickListener that wraps this action.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.widget.alert.CustomAlertView;

//点击按钮，弹出确认框
class TaskConfirmAction implements BindingAction {
    final TaskReleaseDetailViewModel owner;

    TaskConfirmAction(TaskReleaseDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Only a null taskDetail is guarded, so getData() must be non-null once taskDetail is set.
        if (owner.taskDetail == null) {
            return;
        }
        if (owner.taskDetail.getData().getObtain_status() == 0) {
            String title = "确认" + owner.taskDetail.getData().getBase_profit()+ "元领取该任务";
            String text = "升级至达人,该任务赚" + owner.taskDetail.getData().getVip_profit() + "元";
            new CustomAlertView(owner.activity, 3, title, text, new ReportItemClickListener(this)).show();
        }
    }
}
