/*
 * Drives the bind-phone form. sendCodeCommand wraps PhoneSubmitAction2 and bindPhoneCommand wraps
 * LoginClickAction. sendSmsCode and bindPhone each build a JSON body with a timestamp in seconds,
 * the app version and an MD5-based sign, post it through the Retrofit ApiService, and pass the
 * reply to SendCodeObserver2 or LogoutObserver2, each built with this view model. onDestroy stops
 * the shared SendCodeCountDownTimer singleton before the base teardown.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.EditFormBinding2;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.SendCodeCountDownTimer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BindPhoneViewModel extends BaseViewModel {

    /**
     * Form binding supplied by the owning screen; it is package-private, so helper classes in this
     * package can read it.
     */
    EditFormBinding2 binding;
    public BindingCommand sendCodeCommand =
            new BindingCommand<>(new PhoneSubmitAction2(this));
    public BindingCommand bindPhoneCommand =
            new BindingCommand<>(new LoginClickAction(this));
    public BindPhoneViewModel(Context context, EditFormBinding2 binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The resend countdown lives in a singleton rather than in this view model, so it is torn
        // down here before the base cleanup runs.
        SendCodeCountDownTimer.getInstance().destroyCount();
        super.onDestroy();
    }

    /**
     * The phone is sent exactly as given; nothing here checks for empty or malformed input.
     */
    public void sendSmsCode(final String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Seconds, not milliseconds: for example, 12345678 ms becomes 12345.
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            jsonObject.put("phone", phone);
            jsonObject.put("scene", 2);
            jsonObject.put("timestamp", currentTimeStamp);
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign covers only timestamp and ver, each key joined to its value with no
            // separator, for example "timestamp12345ver3"; phone and scene are sent but not
            // signed.
            StringBuffer sb = new StringBuffer();
            sb.append("timestamp" + currentTimeStamp).append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call is bound to the context's lifecycle before scheduling and error conversion, and
        // SendCodeObserver2 receives the result.
        RetrofitClient.getInstance().create(ApiService.class)
                .getSendCode(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new SendCodeObserver2(this));
    }

    /**
     * Neither phone nor smsCode is validated here, so empty values reach the server as they are.
     */
    public void bindPhone(final String phone, final String smsCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            jsonObject.put("phone", phone);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("sms_code", smsCode);
            jsonObject.put("timestamp", currentTimeStamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign string joins sessKey, timestamp, uid and ver in that order, for example
            // "sessKeyabtimestamp12345uid7ver3"; phone and sms_code stay outside it.
            StringBuffer sb = new StringBuffer();
            sb.append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeStamp)
                    .append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // LogoutObserver2, given this view model, handles the bind reply.
        RetrofitClient.getInstance().create(ApiService.class)
                .getUserBindPhone(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new LogoutObserver2(this));

    }
}
