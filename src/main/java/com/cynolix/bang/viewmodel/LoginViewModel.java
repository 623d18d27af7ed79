/*
 * View model for the login screen. loginAlipay, loginWxapp, loginByPhone and sendSmsCode each
 * build a JSON body with a seconds timestamp, the app version and an MD5 sign. Each then posts it
 * through an ApiService call whose stream passes three RxUtils transformers before reaching an
 * observer built with this view model. The bound commands and the handler likewise get action
 * objects built with this instance. saveLoginAndFinish stores the parsed user, registers for push,
 * posts an RxBus event and closes the activity. onDestroy stops the SMS countdown timer.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.cynolix.bang.base.BaseApplication;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.bus.RxBus;
import com.cynolix.bang.databinding.FormBinding;
import com.cynolix.bang.entity.LoginEntity;
import com.cynolix.bang.jpush.JPushManager;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.SendCodeCountDownTimer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginViewModel extends BaseViewModel  {

    /**
     * Set once in the static initializer below and shared by every instance of the class rather
     * than held per screen.
     */
    static String appId;
    static String rsaPublicKey;
    static String partnerId;
    static String token;

    LoginActivity activity;
    FormBinding binding;

    /**
     * Each command wraps an action object constructed with this view model, so the action runs
     * against this instance when the bound view fires it.
     */
    public BindingCommand wechatCommand = new BindingCommand(new PhoneSubmitAction(this));
    public BindingCommand alipayCommand = new BindingCommand(new PhoneCodeSubmitAction(this));
    public BindingCommand wxappCommand = new BindingCommand(new OpenAgreementAction(this));
    public BindingCommand sendCodeCommand = new BindingCommand(new AuthOrderAction(this));

    /**
     * The Handler subclass receives this view model; the lint check for handlers holding an outer
     * reference is suppressed for this field.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new AuthResultHandler(this);
    public BindingCommand phoneLoginCommand = new BindingCommand(new WxLoginAction(this));

    static {
        appId = "YOUR_APP_ID";
        partnerId = "YOUR_PARTNER_ID";
        token = "";
        rsaPublicKey = "YOUR_RSA_PUBLIC_KEY";
    }

    /**
     * The context must be the LoginActivity itself and its binding a FormBinding; any other type
     * fails the cast with ClassCastException.
     */
    public LoginViewModel(Context context) {
        super(context);
        activity = (LoginActivity) context;
        binding = (FormBinding) activity.getBinding();
    }

    @Override
    public void onDestroy() {
        // The countdown comes from a static getInstance accessor rather than being owned here, so
        // it is destroyed explicitly before the base teardown.
        SendCodeCountDownTimer.getInstance().destroyCount();
        super.onDestroy();

    }

    private void registerJPush() {
        // Sends message type 2 with flag true for the current UserManager uid. The shared static
        // sequence is incremented before sending, so each send carries a new number.
        JPushManager.JPushMessage msg = new JPushManager.JPushMessage();
        msg.type = 2;
        JPushManager.sequence++;
        msg.uid = UserManager.getUId();
        msg.flag = true;
        JPushManager.getInstance().send(BaseApplication.getInstance(), JPushManager.sequence, msg);
    }

    final void saveLoginAndFinish(String data) {
        // Gson maps the response body onto LoginEntity. The user is saved before registerJPush
        // reads UserManager.getUId. Then the event is posted and the login activity is closed
        // last.
        LoginEntity entity = new Gson().fromJson(data, LoginEntity.class);
        UserManager.saveUser(entity);
        registerJPush();
//所有登录成功的请求VIP信息
        RxBus.getDefault().post("intent_vip");
        activity.finish();
    }


    public void loginAlipay(String type, String code) {//支付宝登录

        JSONObject json = new JSONObject();
        try {
            // Seconds, not milliseconds, go into both the body and the sign input.
            long sec1 = System.currentTimeMillis() / 1000;
            json.put("device_code", UserManager.getDevice_code());
            json.put("openid", code);
            json.put("platform", type);
            json.put("system", "android");
            json.put("timestamp", sec1);
            json.put("ver", APKVersionCodeUtils.getVerNo(context));

            // The sign input joins only the timestamp and version with their key names, e.g.
            // seconds 100 and version 5 give timestamp100ver5. That string is passed to
            // MD5.SimpleEncrypt, so openid and platform do not change the sign.
            StringBuffer builder = new StringBuffer();
            builder.append("timestamp" + sec1);
            builder.append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(builder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON text is sent as an application/json body, and the result goes to a
        // ShareResultObserver built with this view model.
        RetrofitClient.getInstance().create(ApiService.class)
                .getLoginAlipay(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ShareResultObserver(this));
    }

    /**
     * Uses the same signed-body pattern as loginAlipay. It also sends the avatar URL as imageUrl,
     * the nickname, and the gender as sex. The sign still covers only timestamp and version.
     */
    public void loginWxapp(String type, String openid, String nickname, int gender, String avatar) {

        JSONObject json = new JSONObject();
        try {
            long sec1 = System.currentTimeMillis() / 1000;
            json.put("device_code", UserManager.getDevice_code());
            json.put("imageUrl", avatar);
            json.put("nickname", nickname);
            json.put("openid", openid);
            json.put("platform", type);
            json.put("sex", gender);
            json.put("system", "android");
            json.put("timestamp", sec1);
            json.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer builder = new StringBuffer();
            builder.append("timestamp" + sec1);
            builder.append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(builder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class)
                .getLoginWxapp(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new WxLoginObserver(this));
    }


    /**
     * The body carries the phone with scene fixed at 1 and, unlike the login calls, no
     * device_code; the response goes to SendCodeSubscriber.
     */
    public void sendSmsCode(String phone) {
//获取验证码

        JSONObject json = new JSONObject();
        try {
            long sec = System.currentTimeMillis() / 1000;
            json.put("phone", phone);
            json.put("scene", 1);
            json.put("timestamp", sec);
            json.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer builder = new StringBuffer();
            builder.append("timestamp" + sec);
            builder.append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(builder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class)
                .getSendCode(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new SendCodeSubscriber(this));
    }

    /**
     * The loading dialog is shown before the body is built. The request carries phone, sms_code
     * and device_code, signed from timestamp and version only, and its result goes to
     * DialogResultObserver.
     */
    public void loginByPhone(String phone, String smsCode) {
//手机登录
        activity.showDialog();

        JSONObject json = new JSONObject();
        try {
            long sec = System.currentTimeMillis() / 1000;
            json.put("device_code", UserManager.getDevice_code());
            json.put("phone", phone);
            json.put("sms_code", smsCode);
            json.put("timestamp", sec);
            json.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer builder = new StringBuffer();
            builder.append("timestamp" + sec);
            builder.append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(builder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class)
                .getLogin(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DialogResultObserver(this));
    }

}
