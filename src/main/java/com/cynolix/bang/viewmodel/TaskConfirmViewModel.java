/*
 * Drives payment for publishing a task. On creation it requests the confirm order for the
 * activity's task_id, and showOrderDetail fills the page from orderEntity and picks the default
 * payment method. requestUnifiedOrder sends the order's id with pay_type 4, and
 * TaskConfirmPaySubscriber handles the reply. The two pay starters pass order data to the easypay
 * entry call. startPolling and checkAlipayOrder query orderId until navigateToPaySuccess clears
 * it. Every request signs sessKey, timestamp, uid and the version with MD5 in one fixed order.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.BaseProfileBinding;
import com.cynolix.bang.entity.ConfirmOrderEntity;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.PaySuccessActivity;
import com.cynolix.bang.ui.activity.TaskConfirmActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 发布任务支付
 * </pre>
 */
public class TaskConfirmViewModel extends BaseViewModel {

    /**
     * activity shows and dismisses the request dialog, and binding holds every view that
     * showOrderDetail fills.
     */
    TaskConfirmActivity activity;
    BaseProfileBinding binding;
    //订单信息
    ConfirmOrderEntity orderEntity;

    /**
     * showOrderDetail leaves exactly one of the three selected flags true, preferring balance when
     * the order lists a balance payment type; hasBalancePayment is never reset to false.
     */
    boolean hasBalancePayment = false;
    boolean balanceSelected = false;
    boolean alipaySelected = false;
    boolean wechatSelected = false;
    /**
     * 支付方式
     */
    String payMethod = "";
    /**
     * checkAlipayOrder returns early while this is null or empty, and navigateToPaySuccess empties
     * it after payment.
     */
    String orderId;//ALIPAY使用

    /**
     * Construction throws ClassCastException unless the context is a TaskConfirmActivity whose
     * getBinding returns a BaseProfileBinding.
     */
    public TaskConfirmViewModel(Context context) {
        super(context);
        activity = (TaskConfirmActivity) context;
        binding = (BaseProfileBinding) ((TaskConfirmActivity) context).getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request reads activity.task_id, so the activity must set it before this view model's
        // onCreate runs.
        loadConfirmOrder();
    }

    @Override
    public void onDestroy() {
        // Only the polling timer is released here; this page keeps no item list to clear.
        RxTimerUtil.cancel();
        super.onDestroy();
    }

    /**
     * 跳转至支付成功页面
     */
    final void navigateToPaySuccess() {
        // Emptying orderId makes any later checkAlipayOrder call return before it builds a
        // request.
        orderId = "";//完成支付以后置空
        activity.dismissDialog();
        ToastUtils.showLong("");
        //支付页面回调成功之后，跳转支付成功界面
        Bundle bundle = new Bundle();
        // The value 4 matches the pay_type that requestUnifiedOrder sends for this page.
        bundle.putInt("pay_type", 4);
        startActivity(PaySuccessActivity.class, bundle);
    }

    /**
     * 数据装载完成，初始化支付界面
     */
    final void showOrderDetail() {
        // orderEntity and its data must already be loaded; a null getData throws before any view
        // is written.
        binding.nameText.setText(orderEntity.getData().getName());
        binding.titleText.setText(orderEntity.getData().getTitle());
        binding.unitPriceText.setText("" + orderEntity.getData().getUnit_price());
        binding.amountText.setText("" + orderEntity.getData().getPut_amount() + "");
        binding.totalPriceText.setText("" + orderEntity.getData().getTotal_price());
        //头像加载
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Glide shows the placeholder while the face image loads and if it fails, and caches the
        // decoded resource on disk.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(orderEntity.getData().getFace()).apply(requestOptions);
        thumbnailRequest.thumbnail(0.5f);//先加载缩略图，再显示最终图
        thumbnailRequest.into(binding.faceImage);
        // For payments [3, 1] the flag turns true at index 1. The loop only ever sets it to true,
        // so a value found by an earlier call is kept.
        for (int i = 0; i < orderEntity.getData().getPayment().size(); i++) {
            switch (orderEntity.getData().getPayment().get(i).getPay_type()) {
                case 1:
                    hasBalancePayment = true;
                    break;
            }
        }
        if (!hasBalancePayment) {
            binding.balanceLayout.setVisibility(View.GONE);
            binding.alipayCheck.setImageResource(R.mipmap.ic_radio_on);
            balanceSelected = false;
            alipaySelected = true;
            wechatSelected = false;
        } else {
            binding.balanceLayout.setVisibility(View.VISIBLE);
            binding.balanceText.setText("当前用户余额:¥" + orderEntity.getData().getRelease_money());
            // On this page the balance radio is checkIcon, while the Alipay radio used in the
            // other branch is alipayCheck.
            binding.checkIcon.setImageResource(R.mipmap.ic_radio_on);
            balanceSelected = true;
            alipaySelected = false;
            wechatSelected = false;
        }
    }

    /**
     * 确认支付按钮
     */
    public BindingCommand confirmCommand = new BindingCommand<>(new TaskConfirmPayAction(this));

    /**
     * 选择支付宝按钮
     */
    public BindingCommand alipayCommand = new BindingCommand<>(new AgreementCheckAction(this));

    /**
     * 选择微信按钮
     */
    public BindingCommand wechatCommand = new BindingCommand<>(new SecondOptionToggleAction(this));

    /**
     * 关闭页面事件
     */
    public BindingCommand closeCommand = new BindingCommand<>(new TaskToggleAction(this));

    /**
     * 检查是否完成支付宝支付
     */
    public void checkAlipayOrder() {
        // Without an orderId there is nothing to ask about, so no request is sent.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            StringBuffer stringBuffer = new StringBuffer();
            jsonObject.put("order_id", orderId);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("", APKVersionCodeUtils.getVerNo(context));
            // The signed string joins each name to its value for sessKey, timestamp and uid, then
            // the version segment. For example, sessKey k, timestamp 12345 and uid 7 give
            // sessKeyktimestamp12345uid7 before it. order_id is not included.
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + timestamp);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            // An exception is only printed; the request still goes out with the fields put before
            // the failure.
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getAlipayCallback(
                        RequestBody.create(
                                MediaType.parse("application/json"),
                                jsonObject.toString()
                        )
                )
                .compose(RxUtils.bindToLifecycle(context))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new TaskPollObserver(this));
    }

    /**
     * 请求统一订单
     */
    public void requestUnifiedOrder() {
        activity.showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            StringBuffer stringBuffer = new StringBuffer();
            // If orderEntity or its data is still null, this throws inside the try. The catch
            // prints the error and every later put is skipped, so the request goes out as an empty
            // JSON object.
            jsonObject.put("detail_id", orderEntity.getData().getId());//本次接口的详情id
            jsonObject.put("pay_method", payMethod);
            jsonObject.put("pay_type", 4);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("", APKVersionCodeUtils.getVerNo(context));
            // The signed fields and their order are the same as in loadConfirmOrder and
            // checkAlipayOrder; detail_id, pay_method and pay_type are not part of the signed
            // string.
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + timestamp);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getUnifiedorder(
                        RequestBody.create(
                                MediaType.parse("application/json"),
                                jsonObject.toString()
                        )
                )
                .compose(RxUtils.bindToLifecycle(context))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new TaskConfirmPaySubscriber(this));
    }

    /**
     * 获取确认订单信息
     */
    public void loadConfirmOrder() {
        activity.showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            StringBuffer stringBuffer = new StringBuffer();
            jsonObject.put("sessKey", UserManager.getSessKey());
            // task_id is sent in the body but is not part of the signed string built below.
            jsonObject.put("task_id", activity.task_id);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("", APKVersionCodeUtils.getVerNo(context));
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + timestamp);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getConfirm_order(
                        RequestBody.create(
                                MediaType.parse("application/json"),
                                jsonObject.toString()
                        )
                )
                .compose(RxUtils.bindToLifecycle(context))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new TaskConfirmOrderSubscriber(this));
    }

    /**
     * 启动微信支付
     */
    void startWechatPay(ConfirmPayEntity.DataBean dataBean) {
        // Each unified-order field from dataBean is passed into payInfo, and a PayResultListener
        // bound to this view model goes with them to the easypay entry call.
        com.xgr.wechatpay.a.a_2 wxpay = com.xgr.wechatpay.a.a_2.a(activity, "");
        com.xgr.wechatpay.a.b_2 payInfo = new com.xgr.wechatpay.a.b_2();
        payInfo.g(dataBean.getTimestamp());
        payInfo.f(dataBean.getSign());
        payInfo.e(dataBean.getPrepayid());
        payInfo.d(dataBean.getPartnerid());
        payInfo.a(dataBean.getAppid());
        payInfo.b(dataBean.getNoncestr());
        payInfo.c(dataBean.getPackageX());
        com.xgr.easypay.a_2.a(wxpay, activity, payInfo, new PayResultListener(this));
    }

    /**
     * 启动支付宝支付
     */
    void startAlipay(String orderString) {
        // An empty or null orderString returns before any payment objects are created.
        if (TextUtils.isEmpty(orderString)) {
            return;
        }
        com.xgr.alipay.a.c_2 aliPay = new com.xgr.alipay.a.c_2();
        com.xgr.alipay.a.e_2 payInfo = new com.xgr.alipay.a.e_2();
        payInfo.a(orderString);
        com.xgr.easypay.a_2.a(aliPay, activity, payInfo, new PayDismissListener(this));
    }

    /**
     * 开启定时轮询，检测是否完成支付
     */
    public void startPolling() {
        // cancel is called before interval so that a restart does not request a second timer on
        // top of a running one; onDestroy also cancels it.
        RxTimerUtil.cancel();
        RxTimerUtil.interval(3000L, new CountdownTickListener(this));
    }
}
