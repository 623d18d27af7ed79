/*
 * Backs a task detail screen. loadTaskDetail and obtainTask post JSON requests signed over session
 * key, timestamp, uid and version, and hand results to observer objects. bindTaskData copies a
 * loaded TaskDetailEntity into the binding, rebuilds the step list, switches buttons and sections
 * on the task's obtain status and may show a tip dialog. saveStepImage records a picture path per
 * step index, writes it onto the step content, rebuilds the steps and keeps imagePaths in step
 * order. onDestroy clears and drops the step list and flags.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.TaskReleaseDetailBinding;
import com.cynolix.bang.entity.TaskDetailEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.TaskReleaseDetailActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.DateUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.widget.alert.CustomAlertView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskReleaseDetailViewModel extends BaseViewModel {

    /**
     * Stays null until a detail response is stored. bindTaskData returns early while it is null,
     * but refreshSteps, saveStepImage and startCountdown read it directly, so they need it set.
     */
    TaskDetailEntity taskDetail;//任务详情

    TaskReleaseDetailActivity activity;
    TaskReleaseDetailBinding binding;
    /**
     * Index of the step a picture is being saved for. saveStepImage keys stepImages and the step
     * content by it, so it must hold a valid step index first.
     */
    int stepIndex;
    /**
     * Checked together with UserManager.getTaskTip() in showTipDialog; while it is true the tip
     * dialog is skipped.
     */
    boolean tipShown=false;
    //记录图片[index,path]
    Map<Integer, String> stepImages = new HashMap<>();

    /**
     * Picture paths in ascending step-index order, rebuilt from the stepImages map on every
     * saveStepImage call.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Observable list, so the bound list view updates each time refreshSteps clears and refills
     * it.
     */
    public ObservableList<TaskStepViewModel> steps = new ObservableArrayList<>();
    /**
     * Each step view model is bound to the item variable of the item_task_step layout.
     */
    public ItemBinding<TaskStepViewModel> stepItemView = ItemBinding.<TaskStepViewModel>of(BR.item, R.layout.item_task_step);
    /**
     * Three loading-state booleans for the layout, all starting false.
     */
    public ObservableFlags flags = new ObservableFlags();

    /**
     * Each command wraps an action object built with this view model, so the action runs against
     * this instance when the bound view fires it.
     */
    public BindingCommand cancelCommand = new BindingCommand(new NullCheckAction(this));
    public BindingCommand submitCommand = new BindingCommand(new NullCheckBAction(this));
    public BindingCommand copyCommand = new BindingCommand(new NullCheckCAction(this));
    public BindingCommand shareCommand = new BindingCommand(new NoOpAction(this));
    public BindingCommand repeatCommand = new BindingCommand(new NullCheckAction2(this));
    public BindingCommand deleteCommand = new BindingCommand(new TaskConfirmAction(this));
    public BindingCommand receiveCommand = new BindingCommand(new TaskStatusReadAction(this));
    public BindingCommand reviewCommand = new BindingCommand(new TaskStatusCheckAction(this));


    @Override
    public void onDestroy() {
        // steps and flags are cleared and set to null before the base teardown. refreshSteps and
        // anything reading flags must not run after this.
        steps.clear();
        steps = null;
        flags = null;
        super.onDestroy();
    }

    public TaskReleaseDetailViewModel(Context context) {
        super(context);
        // The context must be the TaskReleaseDetailActivity and its binding a
        // TaskReleaseDetailBinding; otherwise the casts throw ClassCastException.
        activity = (TaskReleaseDetailActivity) context;
        binding = (TaskReleaseDetailBinding) activity.getBinding();
    }

    final void requestPermissions() {
        // Requests camera, external storage read and external storage write permissions together.
        // The result goes to a granted or a denied action, each built with this view model.
        AndPermission.with(activity)
                .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new PermissionGrantedAction(this))
                .onDenied(new PermissionDeniedAction(this))
                .start();
    }

    /**
     * Remaining time passed to DateUtils.getDistanceTime; it is reseeded from the task data each
     * time startCountdown runs.
     */
    long countdownSeconds = 0;

    private void startCountdown() {
        // The first value is drawn at once so the view is not blank before the first tick. Later
        // ticks arrive every 1000 ms through CountdownCallback.
        countdownSeconds = taskDetail.getData().getCountdown();
        binding.countdownView.setText(DateUtils.getDistanceTime(countdownSeconds));
        RxTimerUtil.interval(1000, new CountdownCallback(this));
    }


    final void bindTaskData() {

        // Nothing is bound until a detail response has been stored.
        if (taskDetail == null) return;
        binding.titleText.setText(taskDetail.getData().getTitle());

        binding.statusNameText.setText(taskDetail.getData().getObtain_status_name());
        binding.statusTipText.setText(taskDetail.getData().getObtain_status_tip());
        // Profits are shown with a leading plus sign, e.g. a base profit of 1.5 shows as +1.5.
        binding.baseProfitText.setText("+" + taskDetail.getData().getBase_profit());
        binding.vipProfitText.setText("+" + taskDetail.getData().getVip_profit());
        binding.passedAmountText.setText(taskDetail.getData().getPassed_amount() + "人已赚");
        binding.surplusAmountText.setText("剩余" + taskDetail.getData().getSurplus_amount() + "人");
        binding.taskNumberText.setText("编号" + taskDetail.getData().getId());
        binding.auditCycleText.setText(taskDetail.getData().getShenhe_cycle() + "小时到账");
        binding.usernameText.setText(taskDetail.getData().getUsername());
        binding.privilegeNameText.setText(taskDetail.getData().getPrivilege_name());
        binding.vipTipText.setText(taskDetail.getData().getOpen_vip_tip());
        // The placeholder image also serves as the error image. DiskCacheStrategy.RESOURCE keeps
        // only decoded resources in the disk cache.
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestBuilder<Drawable> builder = Glide.with(context).load(taskDetail.getData().getFace()).apply(options);
        builder.thumbnail(0.5f);
        builder.into(binding.avatarImage);


        // TextUtils.isEmpty treats both a null and an empty link as absent, so either hides the
        // link row.
        if (!TextUtils.isEmpty(taskDetail.getData().getLink())) {
            binding.linkLayout.setVisibility(View.VISIBLE);
        } else {
            binding.linkLayout.setVisibility(View.GONE);
        }
        binding.tagView.setTagLables(taskDetail.getData().getTags());
        // Steps are rebuilt first, then the status layout is applied, which for status 1 starts
        // the countdown, and the tip dialog is considered last.
        refreshSteps();

        updateStatusButtons();

        showTipDialog();
    }

    private void setupTouchListener() {
        // The touch listener is built with this view model; in the shown code it is attached only
        // for status 1.
        binding.inputLayout.setOnTouchListener(new ListTouchListener(this));
    }

    final void refreshSteps() {


        // Clearing first prevents duplicate rows, since this runs on every bind and after every
        // saved picture.
        this.steps.clear();

        for (int i = 0; i < taskDetail.getData().getStep_content().size(); i++) {
            // Each step view model gets its content, the total step count, its index and the
            // task's obtain status, e.g. the third of five steps receives count 5 and index 2.
            TaskStepViewModel stepViewModel = new TaskStepViewModel(activity, taskDetail.getData().getStep_content().get(i),
                    taskDetail.getData().getStep_content().size(), i, taskDetail.getData().getObtain_status());
            // The callback captures the loop index i, so each step's listener carries its own
            // position.
            stepViewModel.setStepListener(new StepImageCallback(this, i));
            this.steps.add(stepViewModel);
        }

    }

    private void updateStatusButtons() {
        // Each status from 0 to 6 decides which action buttons and content sections show. A value
        // outside that range leaves every view as it was.
        switch (taskDetail.getData().getObtain_status()) {
            // Status 0 shows the single deleteLayout button and hides input, submission and
            // obtained sections. recheckTipLayout, recheckText and taskInfoText keep whatever
            // state they had.
            case 0:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.deleteLayout.setVisibility(View.VISIBLE);
                binding.doubleActionLayout.setVisibility(View.GONE);
                binding.deleteLayout.setText("领取任务");
                binding.inputLayout.setVisibility(View.GONE);
                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.GONE);
                binding.obtainedContentLayout.setVisibility(View.GONE);
                break;
            // Status 1 is the only case that shows the countdown row. It uses the two-button row,
            // attaches the touch listener and starts the timer.
            case 1:
                binding.countdownLayout.setVisibility(View.VISIBLE);
                binding.deleteLayout.setVisibility(View.GONE);
                binding.doubleActionLayout.setVisibility(View.VISIBLE);
                binding.receiveLayout.setText("取消任务");
                binding.reviewLayout.setText("提交任务");
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);
                binding.recheckTipLayout.setVisibility(View.GONE);
                //开始倒计时
                setupTouchListener();
                startCountdown();
                break;
            case 2:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.deleteLayout.setVisibility(View.VISIBLE);
                binding.doubleActionLayout.setVisibility(View.GONE);
                binding.deleteLayout.setText("完成更多任务");
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.taskInfoText.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);
                binding.recheckTipLayout.setVisibility(View.GONE);
                break;
            case 3:
                binding.countdownLayout.setVisibility(View.GONE);
                // When repeat_receive is 1, the two-button row replaces the single button; any
                // other value keeps the single deleteLayout button.
                if (taskDetail.getData().getRepeat_receive() == 1) {//可以再次领取
                    binding.deleteLayout.setVisibility(View.GONE);
                    binding.doubleActionLayout.setVisibility(View.VISIBLE);
                    binding.receiveLayout.setText("完成更多任务");
                    binding.reviewLayout.setText("再次领取");
                } else {
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                    binding.doubleActionLayout.setVisibility(View.GONE);
                    binding.deleteLayout.setText("完成更多任务");
                }
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.submitLayout.setVisibility(View.VISIBLE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.recheckText.setVisibility(View.GONE);
                binding.taskInfoText.setVisibility(View.VISIBLE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);
                binding.recheckTipLayout.setVisibility(View.GONE);
                break;
            case 4:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.deleteLayout.setVisibility(View.VISIBLE);
                binding.doubleActionLayout.setVisibility(View.GONE);
                // Status 4 is the only case that makes recheckTipLayout visible.
                binding.deleteLayout.setText("提交复审");
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.submitLayout.setVisibility(View.VISIBLE);
                binding.editLayout.setVisibility(View.VISIBLE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.recheckText.setVisibility(View.VISIBLE);
                binding.taskInfoText.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);
                binding.recheckTipLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.countdownLayout.setVisibility(View.GONE);
                binding.deleteLayout.setVisibility(View.VISIBLE);
                binding.doubleActionLayout.setVisibility(View.GONE);
                binding.deleteLayout.setText("完成更多任务");
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.submitLayout.setVisibility(View.VISIBLE);
                binding.editLayout.setVisibility(View.VISIBLE);
                binding.illustrationLayout.setVisibility(View.VISIBLE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.recheckText.setVisibility(View.VISIBLE);
                binding.taskInfoText.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);
                binding.recheckTipLayout.setVisibility(View.GONE);
                break;
            // Status 6 uses the two-button row like status 1, but without the countdown or the
            // touch listener.
            case 6:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.deleteLayout.setVisibility(View.GONE);
                binding.doubleActionLayout.setVisibility(View.VISIBLE);
                binding.receiveLayout.setText("删除");
                binding.reviewLayout.setText("重新领取");
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.taskInfoText.setVisibility(View.VISIBLE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);
                binding.recheckTipLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void showTipDialog() {
        // The dialog is skipped if either the stored task-tip setting or tipShown is true.
        if (UserManager.getTaskTip() || tipShown) return;
        CustomAlertView dialog = new CustomAlertView(activity, 2, new TipConfirmListener(this));
        dialog.setOnDismissListener(new TipDismissListener(this));
        dialog.show();
    }

    public void obtainTask() {
//领取任务

        JSONObject json = new JSONObject();
        try {
            // Seconds, not milliseconds, go into both the body and the sign input.
            long sec = System.currentTimeMillis() / 1000;
            json.put("sessKey", UserManager.getSessKey());
            json.put("task_id", activity.task_id);
            json.put("timestamp", sec);
            json.put("uid", UserManager.getUId());
            json.put("ver", APKVersionCodeUtils.getVerNo(context));

            // The sign input joins sessKey, timestamp, uid and version with their key names in
            // that order. E.g. sessKey k, seconds 100, uid 7 and version 5 give
            // sessKeyktimestamp100uid7ver5. task_id is sent but not signed.
            StringBuffer builder = new StringBuffer();
            builder.append("sessKey" + UserManager.getSessKey());
            builder.append("timestamp" + sec);
            builder.append("uid" + UserManager.getUId());
            builder.append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(builder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The JSON is sent as an application/json body and passes the RxUtils transformers to a
        // TaskObtainSubscriber built with this view model.
        RetrofitClient.getInstance().create(ApiService.class)
                .getTaskObtain(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new TaskObtainSubscriber(this));
    }

    /**
     * Builds the same request shape and sign as obtainTask for the task detail endpoint; the
     * response goes to TaskDetailObserver, built with this view model.
     */
    public void loadTaskDetail() {
//任务详情

        JSONObject json = new JSONObject();
        try {
            long sec = System.currentTimeMillis() / 1000;
            json.put("sessKey", UserManager.getSessKey());
            json.put("task_id", activity.task_id);
            json.put("timestamp", sec);
            json.put("uid", UserManager.getUId());
            json.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer builder = new StringBuffer();
            builder.append("sessKey" + UserManager.getSessKey());
            builder.append("timestamp" + sec);
            builder.append("uid" + UserManager.getUId());
            builder.append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(builder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        RetrofitClient.getInstance().create(ApiService.class)
                .getTaskDetail(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new TaskDetailObserver(this));
    }

    public void saveStepImage(String path) {
        // A second picture for the same step replaces the first, because the map is keyed by step
        // index.
        stepImages.put(stepIndex, path);
        taskDetail.getData().getStep_content().get(stepIndex).setAdd_image(path);
        // The step view models are rebuilt so the new picture appears in its step's row.
        refreshSteps();

        // HashMap key order is not defined, so keys are sorted to list paths by step index. E.g.
        // pictures saved for step 2 then step 0 give keys [0, 2] and imagePaths [path0, path2].
        Object[] objs = stepImages.keySet().toArray();
        Arrays.sort(objs);

        imagePaths.clear();
        for (Object o : objs) {
            String p = stepImages.get(o);
            imagePaths.add(p);
        }
    }

    /**
     * Inner class holding the three observable flags the layout binds to; onDestroy nulls the view
     * model's reference to it.
     */
    public class ObservableFlags {
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        public ObservableBoolean showContent = new ObservableBoolean(false);
        public ObservableBoolean loadFailed = new ObservableBoolean(false);
    }
}
