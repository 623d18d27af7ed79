/*
 * Supports the task report screen. It uploads one image, can delete that image on the server, and
 * submits a report for activity.complete_id with the typed reason and the uploaded image URL. Each
 * request shows the activity's dialog first and sends fields signed from sessKey, timestamp, uid
 * and version, and each has its own observer for the reply. The photo field is the state the
 * requests share: deleteImage reads it, and submitAppeal includes its URL only when present.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.TaskEditBaseBinding;
import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.TaskReportActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.HttpParameterBuilder;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskReportViewModel extends BaseViewModel {
    /**
     * Runs AppealSubmitAction with this view model when the bound view fires the command.
     */
    public BindingCommand deleteCommand = new BindingCommand<>(new AppealSubmitAction(this));
    TaskReportActivity activity;
    TaskEditBaseBinding binding;
    /**
     * The upload reply that the requests share: deleteImage sends its original_url and
     * submitAppeal sends its url. Nothing in this class assigns it.
     */
    UpPhotoEntity photo;

    /**
     * The context must be a TaskReportActivity whose binding is a TaskEditBaseBinding, or the
     * casts throw.
     */
    public TaskReportViewModel(Context context) {
        super(context);
        this.activity = (TaskReportActivity) context;
        this.binding = (TaskEditBaseBinding) this.activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void deleteImage() {
        this.activity.showDialog();
        JSONObject jSONObject = new JSONObject();
        try {
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            // Reading original_url happens inside the try, so a null photo or null data is caught
            // like a JSON error. Because image is the first field, the request then goes out with
            // an empty body.
            jSONObject.put("image", this.photo.getData().getOriginal_url());
            jSONObject.put("sessKey", UserManager.getSessKey());
            jSONObject.put("timestamp", currentTimeMillis);
            jSONObject.put("uid", UserManager.getUId());
            jSONObject.put("", APKVersionCodeUtils.getVerNo(this.context));
            jSONObject.put("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeMillis).append("uid" + UserManager.getUId()).append("" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DeleteResultObserver2 takes the reply.
        RetrofitClient.getInstance().create(ApiService.class).getReleaseDeleteImage(RequestBody.create(MediaType.parse("application/json"), jSONObject.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new DeleteResultObserver2(this));
    }

    public void uploadImage(String str) {
        this.activity.showDialog();
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        HttpParameterBuilder newBuilder = HttpParameterBuilder.newBuilder();
        // The path is only wrapped in a File here. The form also carries type 3 and the signed
        // fields, and HttpParameterBuilder.bulider() turns it into the upload body.
        newBuilder.addParameter("image", new File(str));
        newBuilder.addParameter("sessKey", UserManager.getSessKey());
        // The timestamp is in seconds, and the same value goes into the sign input so both agree.
        newBuilder.addParameter("timestamp", currentTimeMillis);
        newBuilder.addParameter("type", 3);
        newBuilder.addParameter("uid", UserManager.getUId());
        newBuilder.addParameter("", APKVersionCodeUtils.getVerNo(this.context));
        newBuilder.addParameter("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeMillis).append("uid" + UserManager.getUId()).append("" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
        RetrofitClient.getInstance().create(ApiService.class).getFilesUpload(newBuilder.bulider()).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new UpPhotoObserver(this));
    }

    public void submitAppeal() {
        this.activity.showDialog();
        JSONObject jSONObject = new JSONObject();
        try {
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            jSONObject.put("complete_id", this.activity.complete_id);
            // images is omitted rather than sent empty. Example: before any upload photo is null
            // and the check short-circuits; after an upload with an empty url the field is skipped
            // too.
            if (!(this.photo == null || this.photo.getData() == null || TextUtils.isEmpty(this.photo.getData().getUrl()))) {
                jSONObject.put("images", this.photo.getData().getUrl());
            }
            // The reason is trimmed, so text of only spaces is sent empty.
            jSONObject.put("reason", this.binding.editText.getText().toString().trim());
            jSONObject.put("sessKey", UserManager.getSessKey());
            jSONObject.put("submit_type", this.activity.submit_type);
            jSONObject.put("timestamp", currentTimeMillis);
            jSONObject.put("uid", UserManager.getUId());
            jSONObject.put("", APKVersionCodeUtils.getVerNo(this.context));
            // Only sessKey, timestamp, uid and version feed the sign. complete_id, images, reason
            // and submit_type are not part of it.
            jSONObject.put("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeMillis).append("uid" + UserManager.getUId()).append("" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // FinishResultObserver takes the reply.
        RetrofitClient.getInstance().create(ApiService.class).getAuditAppeal(RequestBody.create(MediaType.parse("application/json"), jSONObject.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new FinishResultObserver(this));
    }
}
