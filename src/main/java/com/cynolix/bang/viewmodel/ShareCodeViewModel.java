/*
 * Backs ShareCodeActivity. The constructor takes the activity and its data binding, and three
 * bound commands are wired to share actions that receive this view model. requestShareVip posts a
 * signed request to the share-give-VIP endpoint, and its reply goes to ToastResultObserver.
 * shareListener holds a ShareResultCallback2 owned by this view model, for share-library results.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.ActivityShareCodeBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.ShareCodeActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ShareCodeViewModel extends BaseViewModel {

    ShareCodeActivity activity;
    private ActivityShareCodeBinding binding;

    public ShareCodeViewModel(Context context) {
        super(context);
        // The context must be a ShareCodeActivity, or this cast throws ClassCastException. Its
        // getBinding must also return an ActivityShareCodeBinding.
        activity = (ShareCodeActivity) context;
        binding = (ActivityShareCodeBinding) activity.getBinding();
    }

    /**
     * Field initializers run after super(context) but before the constructor body, so these
     * actions are built while activity and binding are still null.
     */
    public BindingCommand firstCommand = new BindingCommand<>(new ShareCodeAction2(this));
    public BindingCommand secondCommand = new BindingCommand<>(new ShareQrCodeAction(this));
    public BindingCommand thirdCommand = new BindingCommand<>(new ShareClickAction(this));


    /**
     * Package-private with a starting value of false, so classes in this package can read and
     * change it.
     */
    boolean loading = false;

    me.shaohui.shareutil.share.ShareListener shareListener = new ShareResultCallback2(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void requestShareVip() {
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000L;
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // Same signing scheme as loadChatInfo, but here the body holds only the four signed
            // fields, so every field sent is covered by sign.
            String sign = MD5.SimpleEncrypt(new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context))
                    .toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is tied to the context's lifecycle through RxUtils, and the last transformer
        // wraps errors before ToastResultObserver sees them.
        RetrofitClient.getInstance().create(ApiService.class)
                .getShareGiveVip(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ToastResultObserver(this));
    }

}
