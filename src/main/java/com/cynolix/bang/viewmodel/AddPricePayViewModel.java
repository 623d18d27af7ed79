/*
 * Runs the payment screen for raising a task's price. onCreate fetches increment info, and
 * submitOrder posts a signed order. Other methods hand an order to the WeChat or Alipay payment
 * call, re-check the Alipay result for orderId, and poll every 3 seconds. Every request body is a
 * JSON object carrying sessKey, a timestamp in seconds, uid, the app version and an MD5 sign. Each
 * body goes through the shared Retrofit client, bound to the activity's lifecycle, and each reply
 * goes to its own observer class. payType decides both the pay_type sent and which price field
 * etPrice fills. onDestroy cancels the static RxTimerUtil timer that startPolling starts.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.ToolbarBinding;
import com.cynolix.bang.entity.AddPriceEntity;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.AddPriceActivity;
import com.cynolix.bang.ui.activity.PaySuccessActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddPricePayViewModel extends BaseViewModel {
    boolean loading = false;
    boolean checking = false;
    boolean polling = false;
    boolean confirmed = false;

    //支付类型: 1 追加金额, 2 修改单价
    int payType = 1;
    //支付方式
    String payMethod = "";
    //订单ID
    String orderId;
    /**
     * Each command wraps an action object that receives this view model and calls back into it
     * when the bound view fires.
     */
    public BindingCommand wechatPayCommand = new BindingCommand(new ToggleIconAction(this));
    public BindingCommand alipayCommand = new BindingCommand<>(new ToggleFirstAction(this));
    public BindingCommand submitCommand = new BindingCommand(new ToggleSecondAction(this));
    public BindingCommand backCommand = new BindingCommand(new PayConfirmAction(this));
    AddPriceActivity activity;
    ToolbarBinding binding;
    AddPriceEntity priceEntity;

    public AddPricePayViewModel(Context context) {
        super(context);
        // The context must be an AddPriceActivity and its binding a ToolbarBinding, or these casts
        // throw ClassCastException; submitOrder later reads etPrice from this binding.
        this.activity = (AddPriceActivity) context;
        this.binding = (ToolbarBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Increment info is requested as soon as the view model is created, with payType still at
        // its default of 1 unless changed before onCreate.
        loadIncrementInfo();
    }

    @Override
    public void onDestroy() {
        // Cancels the RxTimerUtil timer before teardown, so polling ticks started by startPolling
        // stop with the screen.
        RxTimerUtil.cancel();
        super.onDestroy();
    }

    /**
     * 显示支付成功信息
     */
    final void showPaySuccess() {
        // Clearing orderId makes any later checkAlipayCallback return at its first check without a
        // request.
        orderId = "";
        activity.dismissDialog();
        ToastUtils.showLong("");
        Bundle bundle = new Bundle();
        // payType 1 maps to pay_type 6 and every other value to 5, the same mapping submitOrder
        // sends to the server.
        if (payType == 1) {
            bundle.putInt("pay_type", 6);
        } else {
            bundle.putInt("pay_type", 5);
        }
        startActivity(PaySuccessActivity.class, bundle);
    }

    /**
     * 重新获取支付宝回调
     */
    public void checkAlipayCallback() {
        // With no order id, null or empty, there is nothing to query, so no request is made.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            // Milliseconds are divided down to whole seconds, e.g. 1,234,567 ms becomes 1234.
            long timestamp = System.currentTimeMillis() / 1000;
            jo.put("order_id", orderId);
            jo.put("sessKey", UserManager.getSessKey());
            jo.put("timestamp", timestamp);
            jo.put("uid", UserManager.getUId());
            jo.put("", APKVersionCodeUtils.getVerNo(context));
            // The sign is the MD5 of labels and values joined in this fixed order; with sessKey
            // "k", timestamp 1234, uid "7" and version 3 the input is
            // "sessKeyktimestamp1234uid73". order_id is not part of the signed text.
            jo.put("sign", MD5.SimpleEncrypt(new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("" + APKVersionCodeUtils.getVerNo(context))
                    .toString()));
        } catch (Exception e) {
            // A failed put is only printed, and the request below still goes out with the fields
            // added before the failure.
            e.printStackTrace();
        }
        // The callback reply is handled by CancelTimerObserver.
        RetrofitClient.getInstance().create(ApiService.class)
                .getAlipayCallback(RequestBody.create(MediaType.parse("application/json"), jo.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new CancelTimerObserver(this));
    }

    /**
     * 确认支付表单提交
     */
    public void submitOrder() {
        // The progress dialog shown here is dismissed by showPaySuccess.
        activity.showDialog();
        JSONObject jo = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            jo.put("detail_id", activity.task_id);
            jo.put("pay_method", payMethod);
            // For payType 1 the trimmed text of etPrice goes as put_amount, e.g. " 50 " is sent as
            // "50".
            if (payType == 1) {
                jo.put("pay_type", 6);
                jo.put("put_amount", binding.etPrice.getText().toString().trim());
            } else {
                jo.put("pay_type", 5);
            }
            jo.put("sessKey", UserManager.getSessKey());
            jo.put("timestamp", timestamp);
            jo.put("uid", UserManager.getUId());
            // Only payType exactly 2 sends etPrice as unit_price, so a payType other than 1 or 2
            // sends pay_type 5 with no price field.
            if (payType == 2) {
                jo.put("unit_price", binding.etPrice.getText().toString().trim());
            }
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
        // The order reply goes to PayResultObserver.
        RetrofitClient.getInstance().create(ApiService.class)
                .getUnifiedorder(RequestBody.create(MediaType.parse("application/json"), jo.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new PayResultObserver(this));
    }

    /**
     * 获取增价信息
     */
    public void loadIncrementInfo() {
        JSONObject jo = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            jo.put("sessKey", UserManager.getSessKey());
            jo.put("task_id", activity.task_id);
            jo.put("timestamp", timestamp);
            // type carries the current payType, 1 unless changed before this call.
            jo.put("type", payType);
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
        // The increment info reply goes to AddPriceObserver.
        RetrofitClient.getInstance().create(ApiService.class)
                .getIncrementInfo(RequestBody.create(MediaType.parse("application/json"), jo.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new AddPriceObserver(this));
    }

    /**
     * 微信支付
     */
    void payWithWechat(ConfirmPayEntity.DataBean entity) {
        // Copies the prepay fields of the server's order data onto the request object one by one,
        // then passes it with the activity and a PayResultListener4 for the outcome to the payment
        // call.
        com.xgr.wechatpay.a.a_2 wxapi = com.xgr.wechatpay.a.a_2.a(activity, "");
        com.xgr.wechatpay.a.b_2 request = new com.xgr.wechatpay.a.b_2();
        request.g(entity.getTimestamp());
        request.f(entity.getSign());
        request.e(entity.getPrepayid());
        request.d(entity.getPartnerid());
        request.a(entity.getAppid());
        request.b(entity.getNoncestr());
        request.c(entity.getPackageX());
        com.xgr.easypay.a_2.a(wxapi, activity, request, new PayResultListener4(this));
    }

    /**
     * 支付宝支付
     */
    void payWithAlipay(String orderInfo) {
        // Wraps the order string in an order item and passes it with a PayResultCallback for the
        // outcome to the same payment call the WeChat path uses.
        com.xgr.alipay.a.c_2 aliPay = new com.xgr.alipay.a.c_2();
        com.xgr.alipay.a.e_2 orderInfoItem = new com.xgr.alipay.a.e_2();
        orderInfoItem.a(orderInfo);
        com.xgr.easypay.a_2.a(aliPay, activity, orderInfoItem, new PayResultCallback(this));
    }

    /**
     * 每3秒轮询一次支付结果
     */
    public void startPolling() {
        // Any running RxTimerUtil timer is cancelled before a new 3000 ms interval starts, and
        // each tick goes to CountdownNextListener.
        RxTimerUtil.cancel();
        RxTimerUtil.interval(3000, new CountdownNextListener(this));
    }
}
