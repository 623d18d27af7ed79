/*
 * Drives a task detail screen. bindData copies the fetched TaskDetailEntity into the activity's
 * generated binding, uses obtain_status to pick which bottom buttons and sections show, rebuilds
 * the step item view models, and may open a first-visit tip. Each network method builds a JSON
 * body (or a multipart map for uploads) holding the session key, uid, a seconds timestamp, the app
 * version and an MD5 sign. It posts that body through RetrofitClient with lifecycle, scheduler and
 * exception transformers, and hands the response to an observer class that holds this view model.
 * taskDetail is the shared state that bindData, the step methods and the request builders read,
 * and stepIndex selects the step whose image deleteImage sends. For status 31 a one-second
 * RxTimerUtil interval drives the countdown text.
 */
package com.cynolix.bang.viewmodel;

import android.Manifest;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.TaskDetailBinding;
import com.cynolix.bang.entity.TaskDetailEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.TaskDetailActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.DateUtils;
import com.cynolix.bang.utils.HttpParameterBuilder;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.widget.alert.CustomAlertView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskViewModel extends BaseViewModel {
    /**
     * 任务详情
     */
    public TaskDetailEntity taskDetail;
    /**
     * 步骤条目
     */
    public ObservableList<TaskStepViewModel> steps = new ObservableArrayList<>();
    /**
     * 每个item 的Binding
     */
    public ItemBinding<TaskStepViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_task_step);
    /**
     * 底部按钮状态
     */
    public ButtonStates states = new ButtonStates();

    /**
     * Set by casting the constructor's context, and used for task_id, the progress dialog and
     * permission requests.
     */
    TaskDetailActivity activity;
    /**
     * The activity's generated binding. Views are written directly through it rather than through
     * observable fields.
     */
    TaskDetailBinding binding;
    /**
     * 选择图片的 步骤 下标
     */
    int stepIndex;
    /**
     * 倒计时
     */
    long countdown = 0;
    /**
     * 控制提示框弹出频率
     */
    boolean tipShown = false;

    /**
     * context must be a TaskDetailActivity, otherwise the cast throws ClassCastException. The
     * binding is read once here and never refreshed.
     */
    public TaskViewModel(Context context) {
        super(context);
        activity = (TaskDetailActivity) context;
        binding = (TaskDetailBinding) activity.getBinding();
    }

    /**
     * 按钮状态
     */
    public class ButtonStates {
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean done = new ObservableBoolean(false);
        public ObservableBoolean failed = new ObservableBoolean(false);
    }

    /**
     * These field initializers run after super(context) but before the constructor body, so
     * activity and binding are still null while the seven action objects are built. Any action
     * that copied those fields in its own constructor would keep null, and each action receives
     * only this view model.
     */
    public BindingCommand onCameraClick = new BindingCommand<>(new VipEntryAction(this));
    public BindingCommand onSubmitClick = new BindingCommand<>(new CheckLoginAction(this));
    public BindingCommand onRecheckClick = new BindingCommand<>(new TaskDetailClickAction(this));
    public BindingCommand onCancelClick = new BindingCommand<>(new CopyLinkAction(this));
    public BindingCommand onReceiveClick = new BindingCommand<>(new TaskObtainAction(this));
    public BindingCommand onCompleteClick = new BindingCommand<>(new OpenLinkAction(this));
    public BindingCommand onChatClick = new BindingCommand<>(new TaskObtainAction2(this));

    /**
     * 加载条目着陆
     */
    final void loadSteps() {
        // Clearing first means repeated bindData calls, such as after a reload, replace the items
        // instead of appending duplicates.
        steps.clear();
        // The size is re-read on every pass. An empty step_content gives no items, and a null one
        // throws NullPointerException.
        for (int i = 0; i < taskDetail.getData().getStep_content().size(); i++) {
            // Each item gets its step data, the total step count, its own index i and the current
            // obtain_status. For example, with 3 steps the items get (3, 0), (3, 1) and (3, 2).
            TaskStepViewModel stepViewModel = new TaskStepViewModel(activity, taskDetail.getData().getStep_content().get(i), taskDetail.getData().getStep_content().size(), i, taskDetail.getData().getObtain_status());
            // The listener captures i so that events from this item can be matched to its position
            // in step_content.
            stepViewModel.setStepListener(new TaskStatusCallback(this, i));
            steps.add(stepViewModel);
        }
    }

    /**
     * 加载底部按钮状态
     */
    private void updateButtons() {
        // The hint is replaced only when condata is non-empty, otherwise the edit keeps whatever
        // hint it already had.
        if (!TextUtils.isEmpty(taskDetail.getData().getCondata())) {
            binding.pointDataEdit.setHint(taskDetail.getData().getCondata());
        }
        // The bottom bar is always made visible, and focus is reset before the status-specific
        // layout is applied.
        binding.bottomActionLayout.setVisibility(View.VISIBLE);
        resetFocus();
        // A status with no case here, for example 4 or 30, changes nothing else. The views keep
        // whatever visibility and text an earlier bind gave them.
        switch (taskDetail.getData().getObtain_status()) {
            // Status 0 shows only the single button. recheckLayout and taskInfoLayout are not
            // touched in this case, so they keep their previous state.
            case 0:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.singleActionButton.setVisibility(View.VISIBLE);
                binding.doubleActionLayout.setVisibility(View.GONE);
                binding.singleActionButton.setText("领取任务");

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.GONE);
                binding.obtainedContentLayout.setVisibility(View.GONE);
                break;
            // Statuses 1 and 11 share a layout. repeat_receive == 1 swaps the single button for
            // the two-button row; any other value keeps one button.
            case 1:
            case 11:
                binding.countdownLayout.setVisibility(View.GONE);
                if (taskDetail.getData().getRepeat_receive() == 1) {// 可以重复领取
                    binding.singleActionButton.setVisibility(View.GONE);
                    binding.doubleActionLayout.setVisibility(View.VISIBLE);

                    binding.leftActionButton.setText("完成更多任务");
                    binding.rightActionButton.setText("再次领取");
                } else {// 不可重复领取
                    binding.singleActionButton.setVisibility(View.VISIBLE);
                    binding.doubleActionLayout.setVisibility(View.GONE);
                    binding.singleActionButton.setText("完成更多任务");
                }

                binding.submitLayout.setVisibility(View.VISIBLE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.recheckLayout.setVisibility(View.GONE);
                binding.taskInfoLayout.setVisibility(View.VISIBLE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);

                // These four views end up GONE despite the VISIBLE calls just above, because the
                // later setVisibility wins. The same pattern repeats in every later case except
                // 31.
                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                break;
            // Status 2 shows one button for resubmitting, shows recheckLayout and hides
            // taskInfoLayout.
            case 2:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.singleActionButton.setVisibility(View.VISIBLE);
                binding.doubleActionLayout.setVisibility(View.GONE);
                binding.singleActionButton.setText("提交复审");

                binding.submitLayout.setVisibility(View.VISIBLE);
                binding.editLayout.setVisibility(View.VISIBLE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.recheckLayout.setVisibility(View.VISIBLE);
                binding.taskInfoLayout.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                break;
            // Status 3 shows one button and hides taskInfoLayout, but leaves recheckLayout as it
            // was.
            case 3:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.singleActionButton.setVisibility(View.VISIBLE);
                binding.doubleActionLayout.setVisibility(View.GONE);
                binding.singleActionButton.setText("完成更多任务");

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.taskInfoLayout.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                break;
            // These seven statuses share one layout: a single button, and recheckLayout shown
            // while taskInfoLayout is hidden.
            case 10:
            case 12:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.countdownLayout.setVisibility(View.GONE);
                binding.singleActionButton.setVisibility(View.VISIBLE);
                binding.doubleActionLayout.setVisibility(View.GONE);
                binding.singleActionButton.setText("完成更多任务");

                binding.submitLayout.setVisibility(View.VISIBLE);
                binding.editLayout.setVisibility(View.VISIBLE);
                binding.illustrationLayout.setVisibility(View.VISIBLE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.recheckLayout.setVisibility(View.VISIBLE);
                binding.taskInfoLayout.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                break;
            // Status 31 is the only case that shows the countdown. It uses the two-button row and
            // leaves recheckLayout and taskInfoLayout untouched.
            case 31:
                binding.countdownLayout.setVisibility(View.VISIBLE);
                binding.singleActionButton.setVisibility(View.GONE);
                binding.doubleActionLayout.setVisibility(View.VISIBLE);

                binding.leftActionButton.setText("取消任务");
                binding.rightActionButton.setText("提交任务");

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);
                // This starts a new timer each time bindData runs while the status is 31, using
                // the countdown value from the server.
                startCountdown(taskDetail.getData().getCountdown());
                break;
            // Status 36 uses the two-button row and shows taskInfoLayout.
            case 36:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.singleActionButton.setVisibility(View.GONE);
                binding.doubleActionLayout.setVisibility(View.VISIBLE);

                binding.leftActionButton.setText("删除");
                binding.rightActionButton.setText("重新领取");

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.taskInfoLayout.setVisibility(View.VISIBLE);
                binding.obtainedHeaderLayout.setVisibility(View.VISIBLE);
                binding.obtainedContentLayout.setVisibility(View.VISIBLE);

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                break;
            // Status 101 puts wait_audit_amount in the left label, so 5 gives "待核(5)". It also
            // hides the obtained header and content.
            case 101:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.singleActionButton.setVisibility(View.GONE);
                binding.doubleActionLayout.setVisibility(View.VISIBLE);

                binding.leftActionButton.setText("待核(" + taskDetail.getData().getWait_audit_amount() + ")");
                binding.rightActionButton.setText("加量");

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.taskInfoLayout.setVisibility(View.VISIBLE);
                binding.obtainedHeaderLayout.setVisibility(View.GONE);
                binding.obtainedContentLayout.setVisibility(View.GONE);

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                break;
            // Status 102 matches 101 except for the right button's text.
            case 102:
                binding.countdownLayout.setVisibility(View.GONE);
                binding.singleActionButton.setVisibility(View.GONE);
                binding.doubleActionLayout.setVisibility(View.VISIBLE);

                binding.leftActionButton.setText("待核(" + taskDetail.getData().getWait_audit_amount() + ")");
                binding.rightActionButton.setText("更多");

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.VISIBLE);
                binding.taskInfoLayout.setVisibility(View.VISIBLE);
                binding.obtainedHeaderLayout.setVisibility(View.GONE);
                binding.obtainedContentLayout.setVisibility(View.GONE);

                binding.submitLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.illustrationLayout.setVisibility(View.GONE);
                binding.filledLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 首次进入提示
     */
    private void showTipDialog() {
        // Both flags are only read here. Because bindData calls this on every bind, the dialog can
        // open again on each reload until one of the flags turns true.
        if (!UserManager.getTaskTip() && !tipShown)
            new CustomAlertView(activity, 2, new TaskTipItemClickListener(this))
                    .setOnDismissListener(new AlertDismissListener(this)).show();
    }

    @Override
    public void onDestroy() {
        // Clearing before nulling notifies any bound adapter that the list is now empty. After
        // this, loadSteps would throw NullPointerException.
        steps.clear();
        steps = null;
        states = null;
        super.onDestroy();
    }

    /**
     * 权限申请
     */
    final void requestPermissions() {
        // Requests camera and storage read/write together. The granted and denied outcomes each go
        // to a handler object holding this view model.
        AndPermission.with(activity)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new PermissionDeniedAction2(this))
                .onDenied(new PermissionDeniedListener2(this))
                .start();
    }

    /**
     * 整体数据着落
     */
    final void bindData() {
        // Only taskDetail itself is checked. A null getData() still throws on the next line.
        if (taskDetail == null) return;
        binding.titleText.setText(taskDetail.getData().getTitle());
        binding.statusNameText.setText(taskDetail.getData().getObtain_status_name());
        binding.statusTipText.setText(taskDetail.getData().getObtain_status_tip());
        // Profits are prefixed with "+", so a base_profit of 1.5 shows as "+1.5".
        binding.baseProfitText.setText("+" + taskDetail.getData().getBase_profit());
        binding.vipProfitText.setText("+" + taskDetail.getData().getVip_profit());
        // A privilege above 0 shows vip_profit, and 0 or below shows base_profit. Concatenating
        // with "" passes a CharSequence, so a numeric getter is never taken as a resource id.
        if (taskDetail.getData().getPrivilege() > 0)
            binding.profitText.setText("" + taskDetail.getData().getVip_profit());
        else binding.profitText.setText("" + taskDetail.getData().getBase_profit());
        // For example, passed_amount 120 shows as "120人已赚", and surplus_amount 8 on the next line
        // shows as "剩余8人".
        binding.passedAmountText.setText(taskDetail.getData().getPassed_amount() + "人已赚");
        binding.surplusAmountText.setText("剩余" + taskDetail.getData().getSurplus_amount() + "人");
        binding.taskNumberText.setText("编号" + taskDetail.getData().getId());
        binding.auditCycleText.setText(taskDetail.getData().getShenhe_cycle() + "小时到账");
        binding.usernameText.setText(taskDetail.getData().getUsername());
        binding.privilegeNameText.setText(taskDetail.getData().getPrivilege_name());

        // The VIP tip row is shown only for a non-empty tip, and hidden for null or "".
        if (!TextUtils.isEmpty(taskDetail.getData().getOpen_vip_tip())) {
            binding.vipTipText.setText(taskDetail.getData().getOpen_vip_tip());
            binding.vipTipLayout.setVisibility(View.VISIBLE);
        } else binding.vipTipLayout.setVisibility(View.GONE);

        // The placeholder appears both while loading and on failure. DiskCacheStrategy.RESOURCE
        // caches only the decoded, transformed image, not the original data.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(taskDetail.getData().getFace()).apply(requestOptions);
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(binding.avatarImage);
        // The link row is shown only when the task has a non-empty link.
        if (!TextUtils.isEmpty(taskDetail.getData().getLink())) binding.linkLayout.setVisibility(View.VISIBLE);
        else binding.linkLayout.setVisibility(View.GONE);

        binding.tagView.setTagLables(taskDetail.getData().getTags());
        // Buttons are set before the steps are rebuilt. The tip dialog comes last, so it opens
        // over a fully populated screen.
        updateButtons();
        loadSteps();
        showTipDialog();
    }

    /**
     * 让输入框获得焦点
     */
    private void resetFocus() {
        // FOCUS_AFTER_DESCENDANTS lets the container pass focus to children. Clearing and
        // re-enabling focus before requestFocus makes the point data edit take focus again on
        // every button update.
        binding.contentLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        binding.pointDataEdit.clearFocus();
        binding.pointDataEdit.setFocusable(true);
        binding.pointDataEdit.setFocusableInTouchMode(true);
        binding.pointDataEdit.requestFocus();
    }

    /**
     * Fetches the task detail for activity.task_id, and TaskDetailObserver2 handles the reply.
     */
    public void getTaskDetail2() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The timestamp is in seconds. The same value goes into both the body and the sign, so
            // it is read only once.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("task_id", activity.task_id);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            // Only sessKey, timestamp, uid and ver are signed, joined as name+value with no
            // separators. For example sessKey "abc", timestamp 100, uid 7 and ver 3 give
            // "sessKeyabctimestamp100uid7ver3". task_id is sent but is not part of the sign.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(stringBuffer.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Responses go through the lifecycle binding, then the thread scheduling, then the
        // exception mapping, before reaching the observer.
        RetrofitClient.getInstance().create(ApiService.class).getTaskDetail(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new TaskDetailObserver2(this));
    }

    /**
     * Sends the add_image of the step at stepIndex. An out-of-range stepIndex throws inside the
     * try, so the request goes out with an empty body.
     */
    public void deleteImage() {
        // The progress dialog opens before the request starts, and nothing in this method closes
        // it.
        activity.showDialog();

        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("image", taskDetail.getData().getStep_content().get(stepIndex).getAdd_image());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(stringBuffer.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class).getReleaseDeleteImage(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new PhotoClearObserver(this));
    }

    /**
     * 领取任务
     */
    public void obtainTask() {
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("task_id", activity.task_id);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(stringBuffer.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class).getTaskObtain(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new SimpleResultObserver(this));
    }

    /**
     * Refetches the detail only while the status is 31, with TaskDetailObserver3 as the receiver.
     * Any other status, or missing data, makes this a no-op.
     */
    public void reloadIfPending() {
        if (taskDetail == null || taskDetail.getData() == null) return;
        if (taskDetail.getData().getObtain_status() == 31) {
            JSONObject jsonObject = new JSONObject();
            try {
                long timestamp = System.currentTimeMillis() / 1000;
                jsonObject.put("sessKey", UserManager.getSessKey());
                jsonObject.put("task_id", activity.task_id);
                jsonObject.put("timestamp", timestamp);
                jsonObject.put("uid", UserManager.getUId());
                jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("sessKey" + UserManager.getSessKey())
                        .append("timestamp" + timestamp)
                        .append("uid" + UserManager.getUId())
                        .append("ver" + APKVersionCodeUtils.getVerNo(context));
                String sign = MD5.SimpleEncrypt(stringBuffer.toString());
                jsonObject.put("sign", sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RetrofitClient.getInstance().create(ApiService.class).getTaskDetail(body)
                    .compose(RxUtils.bindToLifecycle(context))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new TaskDetailObserver3(this));
        }
    }

    /**
     * 启动倒计时
     * @param countdown
     */
    void startCountdown(long countdown) {
        // The previous timer is cancelled before a new interval is scheduled, so repeated binds
        // for status 31 do not stack intervals.
        RxTimerUtil.cancel();
        // The remaining value is kept on the view model so that the per-second callback, which
        // holds this view model, can reach it.
        this.countdown = countdown;
        // The text is set immediately so the countdown does not stay blank until the first tick,
        // 1000 ms later.
        binding.countdownText.setText(DateUtils.getDistanceTime(this.countdown));
        RxTimerUtil.interval(1000, new CountdownNext2(this));
    }

    /**
     * 上传图片
     * @param image
     */
    public void uploadImage(String image) {
        // Uploads the image at the local path as a multipart form, showing the progress dialog
        // first.
        activity.showDialog();
        long timestamp = System.currentTimeMillis() / 1000;

        HttpParameterBuilder httpParameterBuilder = HttpParameterBuilder.newBuilder();
        // The path is wrapped in a File without any existence check.
        httpParameterBuilder.addParameter("image", new File(image));
        httpParameterBuilder.addParameter("obtain_id", taskDetail.getData().getObtain_id());
        httpParameterBuilder.addParameter("sessKey", UserManager.getSessKey());
        httpParameterBuilder.addParameter("task_id", taskDetail.getData().getId());
        httpParameterBuilder.addParameter("timestamp", timestamp);
        httpParameterBuilder.addParameter("type", 2);
        httpParameterBuilder.addParameter("uid", UserManager.getUId());
        httpParameterBuilder.addParameter("ver", APKVersionCodeUtils.getVerNo(context));

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("sessKey" + UserManager.getSessKey())
                .append("timestamp" + timestamp)
                .append("uid" + UserManager.getUId())
                .append("ver" + APKVersionCodeUtils.getVerNo(context));
        // As in the JSON requests, only sessKey, timestamp, uid and ver are signed. The file,
        // obtain_id, task_id and type are not.
        String sign = MD5.SimpleEncrypt(stringBuffer.toString());
        httpParameterBuilder.addParameter("sign", sign);

        Map<String, RequestBody> params = httpParameterBuilder.bulider();
        RetrofitClient.getInstance().create(ApiService.class).getFilesUpload(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new PhotoUploadObserver(this, image));
    }

    /**
     * 完成任务
     * @param is_recheck
     */
    public void completeTask(int is_recheck) {
        // Collects the images of type-2 steps into a comma-separated string. For steps of types 2,
        // 1 and 2 with images "a.jpg" and "", image_size is 2 and image is "a.jpg".
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            StringBuffer stringBuffer = new StringBuffer();
            int imagesFileSize = 0;
            for (int i = 0; i < taskDetail.getData().getStep_content().size(); i++) {
                if (taskDetail.getData().getStep_content().get(i).getType() == 2) {
                    // Every type-2 step is counted, whether or not it has an image, so image_size
                    // can exceed the number of names sent.
                    imagesFileSize++;
                    if (!TextUtils.isEmpty(taskDetail.getData().getStep_content().get(i).getAdd_image()))
                        stringBuffer.append(taskDetail.getData().getStep_content().get(i).getAdd_image() + ",");
                }
            }
            // Drops the trailing comma. When no step has an image, an empty string is sent.
            if (stringBuffer.toString().length() > 0)
                jsonObject.put("image", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
            else jsonObject.put("image", "");

            jsonObject.put("image_size", imagesFileSize);
            // is_recheck is passed through unchanged from the caller.
            jsonObject.put("is_recheck", is_recheck);
            jsonObject.put("obtain_id", taskDetail.getData().getObtain_id());
            // The user's typed point data is trimmed of surrounding whitespace before sending.
            jsonObject.put("point_data", binding.pointDataEdit.getText().toString().trim());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("task_id", activity.task_id);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer stringBuffer2 = new StringBuffer();
            stringBuffer2.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(stringBuffer2.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class).getTaskComplete(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ActionResultObserver(this));
    }

    /**
     * 任务取消
     * @param is_delete
     */
    public void cancelTask(int is_delete) {
        // is_delete goes both to the server and to FinishOrRefreshObserver, so the handler sees
        // the same flag that was sent.
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("is_delete", is_delete);
            jsonObject.put("obtain_id", taskDetail.getData().getObtain_id());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("task_id", activity.task_id);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(stringBuffer.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class).getTaskCancel(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new FinishOrRefreshObserver(this, is_delete));
    }

    /**
     * 获取聊天信息
     */
    public void loadChatInfo() {
        // passive_uid is the uid in the task data, while uid is the signed-in user's id from
        // UserManager. ChatCreateObserver handles the reply.
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("passive_uid", taskDetail.getData().getUid());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(stringBuffer.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class).getChatInfo(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ChatCreateObserver(this));
    }
}
