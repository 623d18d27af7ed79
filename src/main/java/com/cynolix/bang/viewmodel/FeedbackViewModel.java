/*
 * View model for the feedback screen: it submits the feedback text with an optional image, uploads
 * a picked image, and deletes an image on the server. Each request opens the activity's progress
 * dialog, builds signed parameters, and hands the reply to its observer: FeedbackObserver,
 * UploadPhotoObserver3 or DeleteImageObserver. photoEntity connects the calls, because deleteImage
 * reads its original_url and submitFeedback reads its url, but nothing in this class assigns it.
 * The constructor casts the context to FeedBackActivity, so any other context throws
 * ClassCastException.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.ActivityFeedbackBinding;
import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.FeedBackActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.HttpParameterBuilder;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FeedbackViewModel extends BaseViewModel {
    public BindingCommand submitCommand = new BindingCommand(new FeedbackSubmitAction(this));
    FeedBackActivity activity;
    ActivityFeedbackBinding binding;
    UpPhotoEntity photoEntity;

    public FeedbackViewModel(Context context) {
        super(context);
        this.activity = (FeedBackActivity) context;
        this.binding = (ActivityFeedbackBinding) this.activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Needs photoEntity and its data to be set. If either is null, the first put throws inside the
     * try, the exception is printed, and the request still goes out with an empty JSON body.
     */
    public void deleteImage() {
        this.activity.showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // The timestamp is in whole seconds, for example 12345678 ms becomes 12345. The same
            // variable feeds both the timestamp field and the sign, so the two agree.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("image", this.photoEntity.getData().getOriginal_url());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(this.context));
            // The sign is the MD5 helper applied to each key name followed by its value, in the
            // order sessKey, timestamp, uid, ver, with no separators. For example, sessKey abc,
            // timestamp 12345, uid 7 and ver 3 give "sessKeyabctimestamp12345uid7ver3". The image
            // field is not covered by it.
            jsonObject.put("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply goes through RxUtils' lifecycle, scheduler and exception transformers, in that
        // order, before DeleteImageObserver receives it.
        RetrofitClient.getInstance().create(ApiService.class).getReleaseDeleteImage(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new DeleteImageObserver(this));
    }

    /**
     * Sends the file at filePath with type 3. It uses the same four-field sign as the JSON
     * requests, so image and type are outside the signature.
     */
    public void uploadImage(String filePath) {
        this.activity.showDialog();
        long timestamp = System.currentTimeMillis() / 1000;
        HttpParameterBuilder httpBuilder = HttpParameterBuilder.newBuilder();
        httpBuilder.addParameter("image", new File(filePath));
        httpBuilder.addParameter("sessKey", UserManager.getSessKey());
        httpBuilder.addParameter("timestamp", timestamp);
        httpBuilder.addParameter("type", 3);
        httpBuilder.addParameter("uid", UserManager.getUId());
        httpBuilder.addParameter("ver", APKVersionCodeUtils.getVerNo(this.context));
        httpBuilder.addParameter("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
        RetrofitClient.getInstance().create(ApiService.class).getFilesUpload(httpBuilder.bulider()).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new UploadPhotoObserver3(this));
    }

    /**
     * content is the trimmed text of etContent. system is always "android" and, like content and
     * image, is not part of the sign.
     */
    public void submitFeedback() {
        this.activity.showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("content", this.binding.etContent.getText().toString().trim());
            // The image key is added only when photoEntity, its data and its url are all present.
            // Feedback without a picture therefore sends no image key at all, rather than an empty
            // one.
            if (!(this.photoEntity == null || this.photoEntity.getData() == null || TextUtils.isEmpty(this.photoEntity.getData().getUrl()))) {
                jsonObject.put("image", this.photoEntity.getData().getUrl());
            }
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("system", "android");
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(this.context));
            jsonObject.put("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getFeedback(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new FeedbackObserver(this));
    }
}
