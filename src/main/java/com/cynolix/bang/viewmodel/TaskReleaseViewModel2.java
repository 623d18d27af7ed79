/*
 * Drives the task-release editor screen: on creation it fetches the editor setup for the
 * activity's cate_id, repeat and task_id, and bindEditorFields and loadSteps then show, hide and
 * label the name, title and link inputs and rebuild one step view model per step from releaseData,
 * which must hold that response before they run. deleteStepImage, submitTask and uploadImage send
 * further requests, each showing the activity's dialog first and passing the response to its own
 * observer class. Every request carries sessKey, timestamp, uid and ver plus a sign built from
 * those four alone; stepIndex picks the step deleteStepImage acts on and stepContent is the step
 * data submitTask sends.
 */
package com.cynolix.bang.viewmodel;

import android.Manifest;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.TaskRelease1Binding;
import com.cynolix.bang.entity.TaskReleaseEditorEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.TaskRelease1Activity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.HttpParameterBuilder;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 发布任务编辑页的ViewModel
 */
public class TaskReleaseViewModel2 extends BaseViewModel {
    /**
     * Editor response; bindEditorFields, loadSteps and deleteStepImage dereference it and its data
     * with no null check.
     */
    TaskReleaseEditorEntity releaseData;
    /**
     * Index into step_content of the step whose image deleteStepImage removes; it must be in range
     * when that runs.
     */
    int stepIndex;
    boolean hasImage = false;
    /**
     * Set to true by bindEditorFields when the server marks the matching field as required (must
     * not 0); nothing in this class sets them back to false.
     */
    boolean nameRequired = false;
    boolean titleRequired = false;
    boolean linkRequired = false;
    /**
     * Sent unchanged as step_content by submitTask; it starts empty, so a submit before it is
     * filled sends an empty string.
     */
    String stepContent = "";
    public BindingCommand addImageCommand = new BindingCommand(new TaskSubmitAction(this));
    public BindingCommand saveCommand = new BindingCommand(new AddStepAction(this));
    public BindingCommand deleteImageCommand = new BindingCommand(new AddStepAction2(this));
    public ObservableField<String> descriptionCount = new ObservableField<String>("0");
    public TextViewBindingAdapter.OnTextChanged descriptionChangedListener = new TextLengthWatcher(this);

    /**
     * The context must be the TaskRelease1Activity itself, since both it and its binding are taken
     * by cast; any other context throws ClassCastException.
     */
    public TaskReleaseViewModel2(Context context) {
        super(context);
        activity = (TaskRelease1Activity) context;
        binding = (TaskRelease1Binding) activity.getBinding();
    }

    public ObservableList<TaskStepEditorViewModel> stepItems = new ObservableArrayList<>();
    /**
     * Each step item is inflated from item_task_release_step with its view model bound to the
     * layout's item variable.
     */
    public ItemBinding<TaskStepEditorViewModel> stepItemBinding = ItemBinding.of(BR.item, R.layout.item_task_release_step);
    TaskRelease1Activity activity;
    TaskRelease1Binding binding;

    @Override
    public void onCreate() {
        super.onCreate();
        // The editor request starts as soon as the view model is created.
        loadEditor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求拍照权限
     */
    final void requestPermissions() {
        // Asks for camera and external storage read and write together; the granted and denied
        // outcomes go to separate action objects owned by this view model.
        AndPermission.with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new PermissionGrantedAction2(this))
                .onDenied(new PermissionDeniedAction3(this))
                .start();
    }

    /**
     * 绑定任务编辑字段
     */
    final void bindEditorFields() {
        // Each entry is matched on its tag: name drives nameLayout, etFourth and nameText, title
        // drives titleLayout, etThird and titleText, and link drives linkLayout, etFirst and
        // linkText; any other tag is skipped, and a later entry with the same tag sets those views
        // again.
        List<TaskReleaseEditorEntity.DataBean.SwitchBean> fields = releaseData.getData().getSwitchX();
        for (int i = 0; i < fields.size(); i++) {
            if ("name".equals(fields.get(i).getTag())) {
                // A switch of 0 hides the whole row; any other value shows it and fills hint and
                // text from describe and value.
                if (fields.get(i).getSwitchX() == 0) { //是否显示
                    binding.nameLayout.setVisibility(View.GONE);
                } else {
                    binding.nameLayout.setVisibility(View.VISIBLE);
                    binding.etFourth.setHint(fields.get(i).getDescribe());
                    binding.etFourth.setText(fields.get(i).getValue());
                    // must 0 makes the field optional, so a name of Link gives the label Link(选填)
                    // with no marker; any other value adds the required drawable on the right and
                    // sets the required flag.
                    if (fields.get(i).getMust() == 0) {
                        binding.nameText.setText(fields.get(i).getName() + "(选填)");
                    } else {
                        //必填标记
                        markRequired(binding.nameText);
                        binding.nameText.setText(fields.get(i).getName());
                        nameRequired = true;
                    }
                }
            }
            if ("title".equals(fields.get(i).getTag())) {
                if (fields.get(i).getSwitchX() == 0) { //是否显示
                    binding.titleLayout.setVisibility(View.GONE);
                } else {
                    binding.titleLayout.setVisibility(View.VISIBLE);
                    binding.etThird.setHint(fields.get(i).getDescribe());
                    binding.etThird.setText(fields.get(i).getValue());
                    if (fields.get(i).getMust() == 0) {
                        binding.titleText.setText(fields.get(i).getName() + "(选填)");
                    } else {
                        //必填标记
                        markRequired(binding.titleText);
                        binding.titleText.setText(fields.get(i).getName());
                        titleRequired = true;
                    }
                }
            }
            if ("link".equals(fields.get(i).getTag())) {
                if (fields.get(i).getSwitchX() == 0) { //是否显示
                    binding.linkLayout.setVisibility(View.GONE);
                } else {
                    binding.linkLayout.setVisibility(View.VISIBLE);
                    binding.etFirst.setHint(fields.get(i).getDescribe());
                    binding.etFirst.setText(fields.get(i).getValue());
                    if (fields.get(i).getMust() == 0) {
                        binding.linkText.setText(fields.get(i).getName() + "(选填)");
                    } else {
                        //必填标记
                        markRequired(binding.linkText);
                        binding.linkText.setText(fields.get(i).getName());
                        linkRequired = true;
                    }
                }
            }
        }
        // Steps are rebuilt after the fields; an empty condata leaves contentEdit's current text
        // in place rather than clearing it.
        loadSteps();
        if (!TextUtils.isEmpty(releaseData.getData().getCondata())) {
            binding.contentEdit.setText(releaseData.getData().getCondata()); //加载任务说明
        }
    }

    /**
     * 加载任务步骤数据
     */
    final void loadSteps() {
        // Cleared first so a repeated load replaces rather than appends; each step view model
        // receives the step, the total step count and its index, and its callback carries the same
        // index.
        stepItems.clear();
        for (int i = 0; i < releaseData.getData().getStep_content().size(); i++) {
            TaskStepEditorViewModel viewModel = new TaskStepEditorViewModel(activity, releaseData.getData().getStep_content().get(i), releaseData.getData().getStep_content().size(), i);
            viewModel.setListener(new StepActionCallback(this, i));
            stepItems.add(viewModel);
        }
    }

    /**
     * 执行删除照片操作
     */
    public void deleteStepImage() {
        activity.showDialog();
        JSONObject params = new JSONObject();
        try {
            // Unix time in seconds; the same value goes into the body and into the signed string.
            long time = System.currentTimeMillis() / 1000;
            // A non-empty url is sent as the image to delete; otherwise the step's image value is
            // used.
            if (!TextUtils.isEmpty(releaseData.getData().getStep_content().get(stepIndex).getUrl())) {
                params.put("image", releaseData.getData().getStep_content().get(stepIndex).getUrl());
            } else {
                params.put("image", releaseData.getData().getStep_content().get(stepIndex).getImage());
            }
            params.put("sessKey", UserManager.getSessKey());
            params.put("timestamp", time);
            params.put("uid", UserManager.getUId());
            params.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign covers only sessKey, timestamp, uid and ver, each written as key then value
            // in that order; with sessKey k, timestamp 1000, uid 7 and ver 3 the hashed text is
            // sessKeyktimestamp1000uid7ver3. The image field is not part of it.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + time);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("ver" + APKVersionCodeUtils.getVerNo(context));
            params.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON body is bound to the context's lifecycle and passed through the RxUtils
        // scheduler and exception transformers, and the result is handled by StepClearObserver.
        RetrofitClient.getInstance().create(ApiService.class).getReleaseDeleteImage(RequestBody.create(MediaType.parse("application/json"), params.toString())).compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .subscribe(new StepClearObserver(this));
    }

    /**
     * 执行提交任务发布动作
     */
    public void submitTask() {
        activity.showDialog();
        JSONObject params = new JSONObject();
        try {
            long time = System.currentTimeMillis() / 1000;
            params.put("cate_id", activity.cate_id);
            // Each input is sent trimmed, whether its row is visible or hidden.
            params.put("condata", binding.contentEdit.getText().toString().trim());
            params.put("link", binding.etFirst.getText().toString().trim());
            params.put("name", binding.etFourth.getText().toString().trim());
            params.put("repeat", activity.repeat);
            params.put("sessKey", UserManager.getSessKey());
            params.put("step_content", stepContent); //步骤信息
            // A task_id of 0 is left out of the body and any other value is sent, here and in
            // loadEditor alike.
            if (activity.task_id != 0) {
                params.put("task_id", activity.task_id);
            }
            params.put("timestamp", time);
            params.put("title", binding.etThird.getText().toString().trim());
            params.put("uid", UserManager.getUId());
            params.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + time);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("ver" + APKVersionCodeUtils.getVerNo(context));
            // Signed the same way as deleteStepImage; none of the task fields are covered.
            params.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getReleaseEditorSave(RequestBody.create(MediaType.parse("application/json"), params.toString())).compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .subscribe(new TaskRelease1SaveObserver(this));
    }


    /**
     * 加载任务编辑器
     */
    public void loadEditor() {
        activity.showDialog();
        JSONObject params = new JSONObject();
        try {
            long time = System.currentTimeMillis() / 1000;
            params.put("cate_id", activity.cate_id);
            params.put("repeat", activity.repeat);
            params.put("sessKey", UserManager.getSessKey());
            if (activity.task_id != 0) {
                params.put("task_id", activity.task_id);
            }
            params.put("timestamp", time);
            params.put("uid", UserManager.getUId());
            params.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + time);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("ver" + APKVersionCodeUtils.getVerNo(context));
            params.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same signing and transformer chain as the other requests; the editor response is handled
        // by TaskReleaseObserver.
        RetrofitClient.getInstance().create(ApiService.class).getReleaseEditor(RequestBody.create(MediaType.parse("application/json"), params.toString())).compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .subscribe(new TaskReleaseObserver(this));
    }

    /**
     * 在文字右侧添加必填标记
     *
     * @param textView
     */
    private void markRequired(TextView textView) {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first; the marker replaces any right-hand drawable the label had.
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_must);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 执行图片上传操作
     *
     * @param path 图片地址
     */
    public void uploadImage(String path) {
        activity.showDialog();
        long time = System.currentTimeMillis() / 1000;
        // Sent as a multipart parameter map instead of JSON so the file at path can go along; type
        // is fixed at 1 and the sign again covers only the four common keys.
        HttpParameterBuilder builder = HttpParameterBuilder.newBuilder();
        builder.addParameter("image", new File(path));
        builder.addParameter("sessKey", UserManager.getSessKey());
        builder.addParameter("timestamp", time);
        builder.addParameter("type", 1);
        builder.addParameter("uid", UserManager.getUId());
        builder.addParameter("ver", APKVersionCodeUtils.getVerNo(context));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("sessKey" + UserManager.getSessKey());
        stringBuffer.append("timestamp" + time);
        stringBuffer.append("uid" + UserManager.getUId());
        stringBuffer.append("ver" + APKVersionCodeUtils.getVerNo(context));
        builder.addParameter("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        Map<String, RequestBody> params = builder.bulider();
        // The local path is handed to UploadPhotoObserver4 along with the response.
        RetrofitClient.getInstance().create(ApiService.class).getFilesUpload(params).compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .subscribe(new UploadPhotoObserver4(this, path));
    }
}
