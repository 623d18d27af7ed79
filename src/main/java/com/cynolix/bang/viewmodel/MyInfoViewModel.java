/*
 * Backs the profile screen and links an account of another platform to the current user. bindWx
 * gets the platform's profile data, adds the device code and session fields, signs the request,
 * and posts it as JSON. BindAccountObserver handles the reply. The context must be a
 * MyInfoActivity whose binding is a MyInfoActivityBinding.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.MyInfoActivityBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.MyInfoActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyInfoViewModel extends BaseViewModel {

    /**
     * submitCommand runs BindPhoneAction and cancelCommand runs BindAccountAction, each holding
     * this view model.
     */
    public BindingCommand submitCommand = new BindingCommand<>(new BindPhoneAction(this));
    public BindingCommand cancelCommand = new BindingCommand<>(new BindAccountAction(this));
    private MyInfoActivity activity;
    MyInfoActivityBinding binding;

    public MyInfoViewModel(Context context) {
        super(context);
        // Throws ClassCastException for any other context or binding type.
        activity = (MyInfoActivity) context;
        binding = (MyInfoActivityBinding) activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 绑定微信
     */
    public void bindWx(String platform, String openid, String nickname, int sex, String headImgUrl) {
        RetrofitClient client = RetrofitClient.getInstance();
        JSONObject object = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            object.put("device_code", UserManager.getDevice_code());
            object.put("imageUrl", headImgUrl);
            object.put("nickname", nickname);
            object.put("openid", openid);
            object.put("platform", platform);
            object.put("sessKey", UserManager.getSessKey());
            object.put("sex", sex);
            object.put("timestamp", timestamp);
            object.put("uid", UserManager.getUId());
            object.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign covers only sessKey, timestamp, uid and ver; openid, nickname and the other
            // profile fields are sent unsigned.
            StringBuffer stringBuffer = new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            object.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same lifecycle, thread and error transformers as the other requests, then
        // passes the reply to BindAccountObserver.
        client
                .create(ApiService.class)
                .getUserBindWx(RequestBody.create(MediaType.parse("application/json"), object.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BindAccountObserver(this));
    }
}
