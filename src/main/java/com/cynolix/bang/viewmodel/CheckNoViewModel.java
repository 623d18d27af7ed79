/*
 * View model for the check-no screen that sends three signed requests: an image delete, a
 * multipart image upload and an audit submission. Each one shows the activity's dialog and hands
 * the reply to its own observer. photoEntity holds the uploaded image that the delete and submit
 * requests read. reason starts as the first option's label, copied in onCreate. All three requests
 * sign the same four fields with an MD5 over their name-value concatenation.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.ActivityCheckNoBinding;
import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.CheckNoActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.HttpParameterBuilder;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CheckNoViewModel extends BaseViewModel {
    /**
     * Set in the constructor by casting the context, so a context that is not a CheckNoActivity
     * throws ClassCastException.
     */
    CheckNoActivity activity;
    ActivityCheckNoBinding binding;
    UpPhotoEntity photoEntity;
    /**
     * Reason text sent by submitCheck; it stays empty until onCreate copies the first option's
     * label.
     */
    String reason = "";
    public BindingCommand deleteCommand = new BindingCommand(new FinishAction2(this));
    public BindingCommand pickCommand = new BindingCommand(new ResetImagesAction(this));
    public BindingCommand cameraCommand = new BindingCommand(new TypeOneSelectAction(this));
    public BindingCommand resetCommand = new BindingCommand(new TypeTwoSelectAction(this));
    public BindingCommand submitCommand = new BindingCommand(new ReportSubmitAction(this));

    public CheckNoViewModel(Context context) {
        super(context);
        this.activity = (CheckNoActivity)context;
        this.binding = (ActivityCheckNoBinding)this.activity.getBinding();
    }

    public void onCreate() {
        super.onCreate();
        // onCreate must run before submitCheck, or the request carries the empty initial reason.
        this.reason = this.binding.tvOptionOne.getText().toString();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Expects photoEntity to hold an uploaded image; its original_url names the server image to
     * delete.
     */
    public void deleteImage() {
        this.activity.showDialog();
        JSONObject obj = new JSONObject();

        try {
            // Seconds, not milliseconds: 1700000123456 ms integer-divides to 1700000123.
            long timestamp = System.currentTimeMillis() / 1000L;
            obj.put("image", this.photoEntity.getData().getOriginal_url());
            obj.put("sessKey", UserManager.getSessKey());
            obj.put("timestamp", timestamp);
            obj.put("uid", UserManager.getUId());
            obj.put("ver", APKVersionCodeUtils.getVerNo(this.context));
            StringBuffer signSource = new StringBuffer();
            // Each name is followed by its value in a fixed order, e.g. sessKey "k1", timestamp
            // 100, uid 7, ver 3 give "sessKeyk1timestamp100uid7ver3"; only these four fields feed
            // the sign, not image.
            signSource.append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(this.context));
            String sign = MD5.SimpleEncrypt(signSource.toString());
            obj.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The call is tied to the context's lifecycle and passes through the shared scheduler and
        // exception transformers before DeleteResultObserver sees it.
        RetrofitClient.getInstance().create(ApiService.class).getReleaseDeleteImage(RequestBody.create(MediaType.parse("application/json"), obj.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new DeleteResultObserver(this));
    }

    public void uploadImage(String path) {
        this.activity.showDialog();
        long timestamp = System.currentTimeMillis() / 1000L;
        HttpParameterBuilder builder = HttpParameterBuilder.newBuilder();
        // The file goes in as a parameter alongside the text fields; type is sent as the fixed
        // value 3.
        builder.addParameter("image", new File(path));
        builder.addParameter("sessKey", UserManager.getSessKey());
        builder.addParameter("timestamp", timestamp);
        builder.addParameter("type", 3);
        builder.addParameter("uid", UserManager.getUId());
        builder.addParameter("ver", APKVersionCodeUtils.getVerNo(this.context));
        StringBuffer signSource = new StringBuffer();
        // Same four-field signature source as in deleteImage, built from this call's timestamp.
        signSource.append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(this.context));
        String sign = MD5.SimpleEncrypt(signSource.toString());
        builder.addParameter("sign", sign);
        // Turns the collected parameters into the name-to-RequestBody map that getFilesUpload
        // takes.
        Map<String, RequestBody> parts = builder.bulider();
        RetrofitClient.getInstance().create(ApiService.class).getFilesUpload(parts).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new UploadPhotoObserver(this));
    }

    public void submitCheck() {
        this.activity.showDialog();

        JSONObject obj = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000L;
            obj.put("complete_id", this.activity.id);
            obj.put("content", this.binding.editText.getText().toString().trim());
            // images is included only once an upload has produced a non-empty url; a null entity
            // or null data skips it.
            if (this.photoEntity != null && this.photoEntity.getData() != null && !TextUtils.isEmpty(this.photoEntity.getData().getUrl())) {
                obj.put("images", this.photoEntity.getData().getUrl());
            }

            obj.put("reason", this.reason);
            obj.put("sessKey", UserManager.getSessKey());
            // set_status is always sent as 2 from this screen.
            obj.put("set_status", 2);
            obj.put("timestamp", timestamp);
            obj.put("uid", UserManager.getUId());
            obj.put("ver", APKVersionCodeUtils.getVerNo(this.context));
            StringBuffer signSource = new StringBuffer();
            signSource.append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(this.context));
            String sign = MD5.SimpleEncrypt(signSource.toString());
            obj.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // CheckNoSubscriber closes the activity when errorCode is zero.
        RetrofitClient.getInstance().create(ApiService.class).getAuditHandle(RequestBody.create(MediaType.parse("application/json"), obj.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new CheckNoSubscriber(this));
    }
}
