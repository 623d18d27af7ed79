/*
 * Drives the report screen, where the user picks a reason, may upload one photo, and submits a
 * report for the task. UploadPhotoObserver2 stores the upload reply in photo, which deleteImage
 * and submitReport then read; reason starts as the first reason label's text. Each request shows
 * the activity's dialog, signs sessKey, timestamp, uid and ver with MD5, and hands the reply to
 * its own observer.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.ActivityReportBinding;
import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.ReportActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.HttpParameterBuilder;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ReportViewModel extends BaseViewModel {
    /**
     * Each command wraps an action that is given this view model. The package-private fields below
     * are reachable from those actions and from the observers in this package.
     */
    public BindingCommand backCommand = new BindingCommand(new ReportReason1Action(this));
    public BindingCommand photoCommand = new BindingCommand(new ReportReason2Action(this));
    public BindingCommand imageCommand = new BindingCommand(new ReportReason3Action(this));
    public BindingCommand deleteImageCommand = new BindingCommand(new ItemSelectAction(this));
    public BindingCommand submitCommand = new BindingCommand(new InputValidationAction(this));
    public BindingCommand cancelCommand = new BindingCommand(new ItemSelectBAction(this));
    public BindingCommand pickCommand = new BindingCommand(new ItemSelectCAction(this));
    public BindingCommand resetCommand = new BindingCommand(new ResetOptionsAction(this));
    ReportActivity activity;
    String reason;
    ActivityReportBinding binding;
    /**
     * The upload reply from UploadPhotoObserver2. It is null until an upload succeeds, and it
     * supplies the URL sent with the report and the original URL sent for deletion.
     */
    UpPhotoEntity photo;

    public ReportViewModel(Context context) {
        super(context);

        // The context must be a ReportActivity. The binding is fetched from it once, here.
        activity = (ReportActivity) context;
        binding = (ActivityReportBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The default reason is whatever the first reason label shows at creation, so a report
        // sent without picking a reason still carries one.
        reason = binding.firstReasonText.getText().toString();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void deleteImage() {
        activity.showDialog();
        JSONObject json = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            // This needs a successful upload first. If photo is null this call throws, the catch
            // below logs it, and the request goes out without an image field.
            json.put("image", photo.getData().getOriginal_url());
            json.put("sessKey", UserManager.getSessKey());
            json.put("timestamp", timestamp);
            json.put("uid", UserManager.getUId());
            json.put("ver", APKVersionCodeUtils.getVerNo(context));
            // Same sign scheme as the other requests: only sessKey, timestamp, uid and ver, so
            // image is not covered.
            StringBuffer sb = new StringBuffer();
            sb.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getReleaseDeleteImage(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DeleteResultObserver3(this));
    }

    public void uploadPhoto(String path) {
        activity.showDialog();
        // One timestamp in seconds is shared by the timestamp part and the sign, so both carry the
        // same value.
        long timestamp = System.currentTimeMillis() / 1000;
        HttpParameterBuilder parameterBuilder = HttpParameterBuilder.newBuilder();
        parameterBuilder.addParameter("image", new File(path));
        parameterBuilder.addParameter("sessKey", UserManager.getSessKey());
        parameterBuilder.addParameter("timestamp", timestamp);
        parameterBuilder.addParameter("type", 3);
        parameterBuilder.addParameter("uid", UserManager.getUId());
        parameterBuilder.addParameter("ver", APKVersionCodeUtils.getVerNo(context));
        StringBuffer sb = new StringBuffer();
        sb.append("sessKey" + UserManager.getSessKey())
                .append("timestamp" + timestamp)
                .append("uid" + UserManager.getUId())
                .append("ver" + APKVersionCodeUtils.getVerNo(context));
        parameterBuilder.addParameter("sign", MD5.SimpleEncrypt(sb.toString()));
        // The built map supplies the parts for getFilesUpload, so the image file and the plain
        // fields travel in one request.
        Map<String, RequestBody> map = parameterBuilder.bulider();
        RetrofitClient.getInstance().create(ApiService.class)
                .getFilesUpload(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new UploadPhotoObserver2(this));
    }

    public void submitReport() {
        activity.showDialog();
        JSONObject json = new JSONObject();

        try {
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("confirm", 1);
            // The content is trimmed, so text of only spaces is sent as an empty string.
            json.put("content", binding.content.getText().toString().trim());
            // images is added only when an upload succeeded and returned a non-empty URL.
            // Otherwise the key is absent rather than empty.
            if (photo != null && photo.getData() != null
                    && !TextUtils.isEmpty(photo.getData().getUrl())) {
                json.put("images", photo.getData().getUrl());
            }
            json.put("reason", reason);
            json.put("sessKey", UserManager.getSessKey());
            json.put("task_id", activity.id);
            json.put("timestamp", timestamp);
            json.put("uid", UserManager.getUId());
            json.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer sb = new StringBuffer();
            sb.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The reply reaches FinishOnSuccessObserver through the same three RxUtils transformers.
        RetrofitClient.getInstance().create(ApiService.class)
                .getTaskReport(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new FinishOnSuccessObserver(this));
    }

}
