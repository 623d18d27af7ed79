/*
 * Backs VerifyPhoneActivity. On create, it shows which phone the code went to, starts the resend
 * countdown on the secondary text and listens for the code input to complete. sendSmsCode and
 * bindAli each build a JSON body with a timestamp in seconds, the app version and an MD5 sign over
 * a fixed subset of fields. Each then posts that body through Retrofit and three RxUtils
 * transformers to its observer.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.PasswordBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.VerifyPhoneActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.SendCodeCountDownTimer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class VerifyPhoneViewModel extends BaseViewModel {
    private VerifyPhoneActivity activity;
    PasswordBinding binding;
    public BindingCommand submitCommand = new BindingCommand(new VerifyCodeSubmitAction(this));
    public BindingCommand resendCommand = new BindingCommand(new VerifyCodeSendAction(this));
    /**
     * The code entered by the user, which bindAli sends as sms_code; it is null until assigned.
     */
    String smsCode;

    public VerifyPhoneViewModel(Context context) {
        super(context);

        activity = (VerifyPhoneActivity) context;
        // The binding comes from the activity, so the activity must have created it before this
        // view model is constructed.
        binding = (PasswordBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (!TextUtils.isEmpty(UserManager.getPhone())) {
            // substring(7, 11) takes characters 8 to 11, the last four digits of an 11-digit
            // number; a phone shorter than 11 characters throws.
            binding.primaryText.setText("请输入尾号为" + UserManager.getPhone().substring(7, 11) + "的短信验证码");
        }

        // The countdown is a shared singleton, so onDestroy has to stop it.
        SendCodeCountDownTimer.getInstance().startCount(context, binding.secondaryText);

        binding.passwordInput.setSecurityEditCompileListener(new VerifyCodeInputListener(this));
    }

    @Override
    public void onDestroy() {
        SendCodeCountDownTimer.getInstance().destroyCount();
        super.onDestroy();
    }

    public void sendSmsCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unix time in seconds; the same value goes into both the body and the signed string,
            // so the two must use this one variable.
            long t = System.currentTimeMillis() / 1000;

            jsonObject.put("phone", UserManager.getPhone());
            // 场景值
            jsonObject.put("scene", 4);
            jsonObject.put("timestamp", t);
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            // 参与签名的参数
            StringBuffer signTemp = new StringBuffer();
            // Only timestamp and ver are signed here, each written as the key followed directly by
            // its value, with no separators between pairs.
            signTemp.append("timestamp" + t);
            signTemp.append("ver" + APKVersionCodeUtils.getVerNo(context));

            // 生成 sign
            String sign = MD5.SimpleEncrypt(signTemp.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            // On a JSON failure the error is printed, and the request still goes out with whatever
            // fields had already been added.
            e.printStackTrace();
        }

        // The lifecycle, scheduler and exception transformers are applied in this order before
        // SendCodeObserver receives the reply.
        RetrofitClient.getInstance().create(ApiService.class)
                .getSendCode(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new SendCodeObserver(this));
    }

    public void bindAli() {
        JSONObject jsonObject = new JSONObject();
        try {
            long t = System.currentTimeMillis() / 1000;

            jsonObject.put("account", activity.account);
            jsonObject.put("phone", UserManager.getPhone());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("sms_code", smsCode);
            jsonObject.put("timestamp", t);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("username", activity.name);
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            // 参与签名的参数
            StringBuffer signTemp = new StringBuffer();
            // The signed keys are sessKey, timestamp, uid and ver, in that order; the other body
            // fields, including sms_code, account and username, are sent unsigned.
            signTemp.append("sessKey" + UserManager.getSessKey());
            signTemp.append("timestamp" + t);
            signTemp.append("uid" + UserManager.getUId());
            signTemp.append("ver" + APKVersionCodeUtils.getVerNo(context));

            // 生成 sign
            String sign = MD5.SimpleEncrypt(signTemp.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class)
                .getUserBindAli(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new FinishOnSuccessObserver2(this));
    }
}
