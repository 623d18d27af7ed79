/*
 * Drives the recharge screen, with three commands wired to ToggleCheckAction2,
 * PayMethodToggleAction and RechargeSubmitAction. requestWechatOrder posts a signed order request
 * whose reply goes to ConfirmPayObserver2. payWithWechat and payWithAlipay pass server-supplied
 * pay data on to the payment library, each with its own completion callback. orderId links an
 * order to requestAlipayCallback, which returns early while orderId is empty, and onPaySuccess
 * clears it. startPolling runs PollTickHandler on the shared RxTimerUtil timer, and onDestroy
 * cancels that timer.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.SearchEditBinding;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.PaySuccessActivity;
import com.cynolix.bang.ui.activity.RechargeActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RechargeViewModel extends BaseViewModel {
   RechargeActivity activity;
   SearchEditBinding binding;
   /**
    * These two flags record which of the two radio options is selected; onCreate starts with the
    * first one on.
    */
   boolean method1Checked = false;
   boolean method2Checked = false;
   /**
    * Sent as pay_method by requestWechatOrder; it starts empty.
    */
   String payMethod = "";
   public BindingCommand wechatPayCommand;
   public BindingCommand alipayPayCommand;
   public BindingCommand confirmCommand;
   /**
    * Order id used by requestAlipayCallback. A null or empty value makes that call return without
    * sending a request, and onPaySuccess resets it to empty.
    */
   String orderId;

   public RechargeViewModel(Context context) {
      super(context);
      this.wechatPayCommand = new BindingCommand(new ToggleCheckAction2(this));
      this.alipayPayCommand = new BindingCommand(new PayMethodToggleAction(this));
      this.confirmCommand = new BindingCommand(new RechargeSubmitAction(this));
      // The context must be a RechargeActivity whose binding is a SearchEditBinding, or these
      // casts throw ClassCastException.
      this.activity = (RechargeActivity)context;
      this.binding = (SearchEditBinding)this.activity.getBinding();
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Sets the default selection: the first radio is drawn on and flagged, and the second is
      // cleared.
      this.binding.clearIcon.setImageResource(R.mipmap.ic_radio_on);
      this.method1Checked = true;
      this.method2Checked = false;
   }

   @Override
   public void onDestroy() {
      // Cancels the shared timer that startPolling may have started, before the base teardown
      // runs.
      RxTimerUtil.cancel();
      super.onDestroy();
   }

   /**
    * Clears orderId so that a later requestAlipayCallback sends nothing, then closes the dialog
    * and opens PaySuccessActivity with pay_type 3, the same value that requestWechatOrder sends.
    */
   final void onPaySuccess() {
      this.orderId = "";
      this.activity.dismissDialog();
      ToastUtils.showLong("");
      Bundle bundle = new Bundle();
      bundle.putInt("pay_type", 3);
      this.startActivity(PaySuccessActivity.class, bundle);
   }

   public void requestAlipayCallback() {
      if(TextUtils.isEmpty(this.orderId)) {
         return;
      }
      JSONObject object = new JSONObject();

      try {
         // Seconds since the epoch, so 1700000000123 ms becomes 1700000000; the same value is both
         // sent and signed.
         long timestamp = System.currentTimeMillis() / 1000L;
         object.put("order_id", this.orderId);
         object.put("sessKey", UserManager.getSessKey());
         object.put("timestamp", timestamp);
         object.put("uid", UserManager.getUId());
         object.put("", APKVersionCodeUtils.getVerNo(this.context));
         // The sign source is each signed key followed directly by its value, in a fixed order.
         // With sessKey abc, timestamp 1700000000 and uid 42 it starts
         // sessKeyabctimestamp1700000000uid42, and the app version text is appended last. order_id
         // is sent but is not part of the sign source.
         StringBuffer signSource = new StringBuffer();
         StringBuilder part = new StringBuilder();
         part.append("sessKey");
         part.append(UserManager.getSessKey());
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("timestamp");
         part.append(timestamp);
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("uid");
         part.append(UserManager.getUId());
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("");
         part.append(APKVersionCodeUtils.getVerNo(this.context));
         signSource.append(part.toString());
         object.put("sign", MD5.SimpleEncrypt(signSource.toString()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The call is tied to the screen lifecycle, moved onto the schedulers from RxUtils and
      // passed through its exception transformer; StatusPollObserver handles the reply.
      RetrofitClient.getInstance().create(ApiService.class).getAlipayCallback(RequestBody.create(MediaType.parse("application/json"), object.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new StatusPollObserver(this));
   }

   public void requestWechatOrder() {
      // Shows the progress dialog before the request is built; this method does not close it.
      this.activity.showDialog();
      JSONObject object = new JSONObject();

      try {
         long timestamp = System.currentTimeMillis() / 1000L;
         object.put("pay_method", this.payMethod);
         // pay_money is the trimmed text of searchEdit, sent as a string exactly as typed.
         object.put("pay_money", this.binding.searchEdit.getText().toString().trim());
         // pay_type 3 matches the pay_type that onPaySuccess passes to PaySuccessActivity.
         object.put("pay_type", 3);
         object.put("sessKey", UserManager.getSessKey());
         object.put("timestamp", timestamp);
         object.put("uid", UserManager.getUId());
         object.put("", APKVersionCodeUtils.getVerNo(this.context));
         StringBuffer signSource = new StringBuffer();
         StringBuilder part = new StringBuilder();
         part.append("sessKey");
         part.append(UserManager.getSessKey());
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("timestamp");
         part.append(timestamp);
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("uid");
         part.append(UserManager.getUId());
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("");
         part.append(APKVersionCodeUtils.getVerNo(this.context));
         signSource.append(part.toString());
         // Signed the same way as in requestAlipayCallback, so pay_method, pay_money and pay_type
         // are outside the signature.
         object.put("sign", MD5.SimpleEncrypt(signSource.toString()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      // ConfirmPayObserver2 receives the order reply.
      RetrofitClient.getInstance().create(ApiService.class).getUnifiedorder(RequestBody.create(MediaType.parse("application/json"), object.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ConfirmPayObserver2(this));
   }

   /**
    * Copies the seven fields of the server's pay data onto the library's request object and starts
    * payment, with PayCallbackWithDismiss receiving the result.
    */
   void payWithWechat(ConfirmPayEntity.DataBean data) {
      com.xgr.wechatpay.a.a_2 wechatPay = com.xgr.wechatpay.a.a_2.a(this.activity, "");
      com.xgr.wechatpay.a.b_2 payInfo = new com.xgr.wechatpay.a.b_2();
      payInfo.g(data.getTimestamp());
      payInfo.f(data.getSign());
      payInfo.e(data.getPrepayid());
      payInfo.d(data.getPartnerid());
      payInfo.a(data.getAppid());
      payInfo.b(data.getNoncestr());
      payInfo.c(data.getPackageX());
      com.xgr.easypay.a_2.a(wechatPay, this.activity, payInfo, new PayCallbackWithDismiss(this));
   }

   /**
    * Wraps the server-built order string and starts payment, with PayCallbackSilent as the result
    * callback.
    */
   void payWithAlipay(String orderInfo) {
      com.xgr.alipay.a.c_2 alipay = new com.xgr.alipay.a.c_2();
      com.xgr.alipay.a.e_2 payInfo = new com.xgr.alipay.a.e_2();
      payInfo.a(orderInfo);
      com.xgr.easypay.a_2.a(alipay, this.activity, payInfo, new PayCallbackSilent(this));
   }

   public void startPolling() {
      // Cancelling before interval makes startPolling restartable: each call replaces the previous
      // schedule with one PollTickHandler tick every 3000 ms, that is every 3 seconds.
      RxTimerUtil.cancel();
      RxTimerUtil.interval(3000L, new PollTickHandler(this));
   }
}
