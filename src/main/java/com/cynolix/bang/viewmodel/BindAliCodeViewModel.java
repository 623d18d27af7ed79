/*
 * Backs a screen whose context must be a BindAliActivity. The constructor casts the context, takes
 * the activity's EditTextToolbarBinding, and wraps a FormValidateAction bound to this model in
 * sendCodeCommand. sendVerifyCode posts a signed JSON request to the send-code endpoint. Its
 * VerifyCodeObserver later reads the first and second edit fields of binding to open
 * VerifyPhoneActivity, so binding must be set before any response arrives.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.EditTextToolbarBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.BindAliActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BindAliCodeViewModel extends BaseViewModel {
  public BindingCommand sendCodeCommand;
  private BindAliActivity activity;
  EditTextToolbarBinding binding;

  public BindAliCodeViewModel(Context context) {
    super(context);
    this.sendCodeCommand = new BindingCommand(new FormValidateAction(this));
    // A context that is not a BindAliActivity throws ClassCastException here, and the next cast
    // assumes the activity's binding is an EditTextToolbarBinding.
    this.activity = ((BindAliActivity) context);
    this.binding = ((EditTextToolbarBinding) this.activity.getBinding());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public void sendVerifyCode() {
    JSONObject jsonObject = new JSONObject();
    try {
      // Seconds since the epoch, so the same value goes into both the body and the signed string.
      long timestamp = System.currentTimeMillis() / 1000L;
      jsonObject.put("phone", UserManager.getPhone());
      jsonObject.put("scene", 4);
      jsonObject.put("timestamp", timestamp);
      jsonObject.put("ver", APKVersionCodeUtils.getVerNo(this.context));
      // The signed string joins each key name with its value, e.g. timestamp 1000 and ver v give
      // "timestamp1000ver" followed by v; phone and scene are sent but not signed.
      String parameter = "timestamp" + timestamp
              + "ver" + APKVersionCodeUtils.getVerNo(this.context);
      jsonObject.put("sign", MD5.SimpleEncrypt(parameter));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The request is tied to this.context's lifecycle, and only the observer's onNext acts on the
    // response.
    RetrofitClient.getInstance().create(ApiService.class)
            .getSendCode(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
            .compose(RxUtils.bindToLifecycle(this.context))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(new VerifyCodeObserver(this));
  }
}
