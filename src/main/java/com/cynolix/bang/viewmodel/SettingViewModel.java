/*
 * Backs the settings screen. onCreate shows the Glide cache size and the app version, and each
 * bound command hands a tap to an action class that calls back into this view model.
 * showConfirmDialog builds one CustomAlertView and reuses it. logout and deleteAccount each show
 * the loading dialog and post a signed JSON body (sessKey, timestamp in seconds, uid, app version,
 * MD5 sign) through the shared Retrofit client, bound to the activity's lifecycle. Their replies
 * go to LogoutResponseObserver and LogoutObserver respectively.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.SettingBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.SettingActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.GlideCacheUtil;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.widget.alert.CustomAlertView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SettingViewModel extends BaseViewModel {
    /**
     * Built on the first showConfirmDialog and reused after that; onDestroy drops the reference.
     */
    private CustomAlertView alertView;

    /**
     * Each action receives this view model, and the action class, not the field name, decides what
     * a tap does.
     */
    public BindingCommand clearCacheCommand = new BindingCommand(new ClearCacheAction(this));
    public BindingCommand feedbackCommand = new BindingCommand(new NoOpAction2(this));
    public BindingCommand privacyCommand = new BindingCommand(new OpenAboutAction(this));
    public BindingCommand aboutCommand = new BindingCommand(new FeedBackAction(this));
    public BindingCommand versionCommand = new BindingCommand(new ReloadAction(this));
    public BindingCommand logoutCommand = new BindingCommand(new ConfirmDialogAction(this));
    SettingActivity activity;
    SettingBinding binding;

    public SettingViewModel(Context context) {
        super(context);
        // The context must be a SettingActivity with a SettingBinding, or the casts throw
        // ClassCastException.
        this.activity = (SettingActivity) context;
        this.binding = (SettingBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cache size is read once at creation; nothing in this class updates the text
        // afterwards.
        binding.cacheSizeText.setText(GlideCacheUtil.getInstance().getCacheSize(activity));
        // Concatenating with "" passes a String; an int passed to setText would be read as a
        // string resource id.
        binding.tvVersion.setText(APKVersionCodeUtils.getVerNo(activity) + "");
    }

    @Override
    public void onDestroy() {
        // Dropping the reference frees the dialog with the activity; a later showConfirmDialog
        // would build a new one.
        if (alertView != null) {
            alertView = null;
        }
        super.onDestroy();
    }

    /**
     * 显示确定弹窗
     */
    final void showConfirmDialog() {
        // The dialog is created once with ConfirmClickListener and shown again on each later call.
        if (alertView == null) {
            alertView = new CustomAlertView(activity, 11, new ConfirmClickListener(this));
        }
        alertView.show();
    }

    /**
     * 注销账号
     */
    public void deleteAccount() {
        activity.showDialog();
        JSONObject jo = new JSONObject();
        try {
            // Whole seconds since the epoch, e.g. 1,234,567 ms gives 1234.
            long timestamp = System.currentTimeMillis() / 1000;
            jo.put("sessKey", UserManager.getSessKey());
            jo.put("timestamp", timestamp);
            jo.put("uid", UserManager.getUId());
            jo.put("", APKVersionCodeUtils.getVerNo(context));
            // The MD5 input joins labels and values in this fixed order, e.g. sessKey "k",
            // timestamp 1234, uid "7", version 3 gives "sessKeyktimestamp1234uid73".
            jo.put("sign", MD5.SimpleEncrypt(new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("" + APKVersionCodeUtils.getVerNo(context))
                    .toString()));
        } catch (Exception e) {
            // A failed put is only printed, and the request still goes out with the fields added
            // so far.
            e.printStackTrace();
        }
        // The reply to this request is handled by LogoutObserver.
        RetrofitClient.getInstance().create(ApiService.class)
                .getDeleteAccount(RequestBody.create(MediaType.parse("application/json"), jo.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LogoutObserver(this));
    }

    /**
     * 退出登录
     */
    public void logout() {
        activity.showDialog();
        JSONObject jo = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            // del_account is sent as 1 here but is not part of the signed text, which covers the
            // same four fields as deleteAccount.
            jo.put("del_account", 1);
            jo.put("sessKey", UserManager.getSessKey());
            jo.put("timestamp", timestamp);
            jo.put("uid", UserManager.getUId());
            jo.put("", APKVersionCodeUtils.getVerNo(context));
            jo.put("sign", MD5.SimpleEncrypt(new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("" + APKVersionCodeUtils.getVerNo(context))
                    .toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LogoutResponseObserver dismisses the dialog on every path and, on errorCode 0, clears
        // the user and opens LoginActivity.
        RetrofitClient.getInstance().create(ApiService.class)
                .getLoginOut(RequestBody.create(MediaType.parse("application/json"), jo.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LogoutResponseObserver(this));
    }
}
