/*
 * View model for one row in a task list. The constructor runs refreshButtons, which maps the task
 * status to a price label, message, button texts, icons and visibilities. Status 31 also starts a
 * one-second countdown through CountdownNext. cancelTask posts a signed cancel or delete request
 * whose reply goes to StatusUpdateObserver. The three click commands wrap actions built with this
 * instance.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.TaskListEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.DateUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskItemViewModel extends BaseViewModel {
    public TaskListEntity.DataBean task;
    public String priceText;
    TaskListViewModel2 listener;
    public String primaryButtonText;
    /**
     * All three visibilities default to GONE, so statuses without a case show no buttons and no
     * countdown.
     */
    public int primaryVisibility = View.GONE;
    public String secondaryButtonText;
    public int secondaryVisibility = View.GONE;
    public int countdownVisibility = View.GONE;
    /**
     * An ObservableField, so countdown ticks can update the bound text after the row is bound; the
     * plain fields are only set up front.
     */
    public ObservableField<String> countdownText = new ObservableField<>();
    public Drawable primaryIcon;
    public Drawable secondaryIcon;
    long countdown = 0;
    public String message;
    public BindingCommand onPrimaryClick = new BindingCommand(new TaskDetailAction(this));
    public BindingCommand onSecondaryClick = new BindingCommand(new TaskDetailNavAction(this));
    public BindingCommand onDeleteClick = new BindingCommand(new TaskStatusAction2(this));

    public TaskItemViewModel(Context context, TaskListEntity.DataBean task, TaskListViewModel2 listener) {
        super(context);
        this.task = task;
        this.listener = listener;
        // Runs before the instance is returned, so every bound field is set when the row first
        // binds.
        refreshButtons();
    }

    /**
     * Shows the countdown area, copies the task's remaining value, formats it at once so no blank
     * shows before the first tick, then schedules CountdownNext every 1000 ms.
     */
    private void startCountdown() {
        countdownVisibility = View.VISIBLE;
        countdown = task.getCountdown();
        message = "请在";
        countdownText.set(DateUtils.getDistanceTime(countdown));
        RxTimerUtil.interval(1000, new CountdownNext(this));
    }

    /**
     * priceText prefixes the unit price with a plus, so a price of 1.5 shows "+1.5". Both
     * drawables are loaded on every call even when neither is used.
     */
    private void refreshButtons() {
        priceText = "+" + task.getUnit_price();
        Drawable grey = context.getResources().getDrawable(R.drawable.shap_task_grey);
        Drawable yellow = context.getResources().getDrawable(R.drawable.shap_task_yellow);
        switch (task.getStatus()) {
            // Settled: the message shows the finish time and no buttons appear.
            case 1:
                message = "到账时间:" + task.getFinish_time();
                primaryVisibility = View.GONE;
                secondaryVisibility = View.GONE;
                break;
            // Rejected with a cause: resubmit (yellow) and give up (grey) are both shown.
            case 2:
                primaryButtonText = "提交复审";
                secondaryButtonText = "放弃任务";
                message = task.getCause();
                primaryIcon = yellow;
                secondaryIcon = grey;
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.VISIBLE;
                break;
            // Statuses 10 and 3 only show the cause, with no buttons.
            case 10:
                message = task.getCause();
                primaryVisibility = View.GONE;
                secondaryVisibility = View.GONE;
                break;
            case 3:
                message = task.getCause();
                primaryVisibility = View.GONE;
                secondaryVisibility = View.GONE;
                break;
            case 20:
                primaryButtonText = "查看";
                secondaryButtonText = "辩诉";
                message = task.getCause();
                primaryIcon = yellow;
                secondaryIcon = yellow;
                primaryVisibility = View.VISIBLE;
                // The plea button appears only when show_plea is exactly 1; 0 or any other value
                // hides it.
                if (task.getShow_plea() == 1) {
                    secondaryVisibility = View.VISIBLE;
                } else {
                    secondaryVisibility = View.GONE;
                }
                break;
            // Statuses 21 to 24 are handled the same way: cause text and a single yellow view
            // button.
            case 21:
                primaryButtonText = "查看";
                message = task.getCause();
                primaryIcon = yellow;
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.GONE;
                break;
            case 22:
                primaryButtonText = "查看";
                message = task.getCause();
                primaryIcon = yellow;
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.GONE;
                break;
            case 23:
                primaryButtonText = "查看";
                message = task.getCause();
                primaryIcon = yellow;
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.GONE;
                break;
            case 24:
                primaryButtonText = "查看";
                message = task.getCause();
                primaryIcon = yellow;
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.GONE;
                break;
            // Re-claim (yellow) and delete (grey) are both shown with the cause.
            case 36:
                primaryButtonText = "重新领取";
                secondaryButtonText = "删除";
                message = task.getCause();
                primaryIcon = yellow;
                secondaryIcon = grey;
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.VISIBLE;
                break;
            case 12:
                primaryButtonText = "查看";
                secondaryButtonText = "举报维权";
                message = task.getCause();
                primaryIcon = yellow;
                secondaryIcon = yellow;
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.VISIBLE;
                break;
            // Unlike the other view cases, no primaryIcon is assigned here, so it keeps its
            // default null.
            case 11:
                primaryButtonText = "查看";
                message = task.getCause();
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.GONE;
                break;
            // In progress: submit and cancel are shown together with a live countdown.
            case 31:
                primaryButtonText = "提交";
                secondaryButtonText = "取消";
                primaryIcon = yellow;
                secondaryIcon = grey;
                primaryVisibility = View.VISIBLE;
                secondaryVisibility = View.VISIBLE;
                // RxTimerUtil is used through static calls, so any running timer is stopped before
                // this item starts its own.
                RxTimerUtil.cancel();
                startCountdown();
                break;
        }
    }

    /**
     * Sends is_delete, obtain_id, task_id, sessKey, timestamp, uid and ver. The sign covers only
     * sessKey, timestamp, uid and ver, joined without separators, e.g.
     * "sessKeyabtimestamp100uid5ver3" before MD5.
     */
    public void cancelTask(int isDelete) {
        JSONObject jb = new JSONObject();
        try {
            // Seconds, read once so the body and the sign share one value.
            long time = System.currentTimeMillis() / 1000;
            jb.put("is_delete", isDelete);
            jb.put("obtain_id", task.getObtain_id());
            jb.put("sessKey", UserManager.getSessKey());
            jb.put("task_id",task.getTask_id());
            jb.put("timestamp", time);
            jb.put("uid", UserManager.getUId());
            jb.put("ver", APKVersionCodeUtils.getVerNo(context));
            String sign = new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + time)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context))
                    .toString();
            String signMD5 = MD5.SimpleEncrypt(sign);
            jb.put("sign", signMD5);
        } catch (Exception e) {
            // A failed put still sends the partially built body.
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getTaskCancel(RequestBody.create(MediaType.parse("application/json"), jb.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new StatusUpdateObserver(this));
    }
}
