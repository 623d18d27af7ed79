/*
 * Drives the refresh-tool payment page. On creation it requests the refresh list.
 * updatePaymentView, which needs refreshList loaded, picks a default payment method, and
 * refreshToolItems fills toolItems and takes detailId and the price from the selected tool.
 * requestUnifiedOrder sends detailId and payMethod, and ConfirmPayObserver handles the reply. The
 * two pay starters pass order data to the easypay entry call with a listener bound to this view
 * model. startPolling and checkAlipayOrder query orderId, which navigateToPaySuccess clears. Every
 * request signs sessKey, timestamp, uid and the version in one fixed order with MD5.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.MinePageBaseBinding;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.entity.RefreshListEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.PayRefreshActivity;
import com.cynolix.bang.ui.activity.PaySuccessActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.ToastUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 刷新类型支付页面
 * </pre>
 */
public class PayRefreshViewModel extends BaseViewModel {

    /**
     * activity shows and dismisses the progress dialog around requests, and binding holds every
     * view this class writes to.
     */
    PayRefreshActivity activity;
    MinePageBaseBinding binding;

    /**
     * hasBalancePayment is only ever set to true. updatePaymentView leaves exactly one of the
     * three selected flags true, and prefers balance whenever a balance payment type exists.
     */
    boolean hasBalancePayment = false;
    boolean balanceSelected = false;
    boolean alipaySelected = false;
    boolean wechatSelected = false;

    /**
     * 商品的id
     */
    private int detailId;
    /**
     * 支付方式
     */
    String payMethod = "";
    /**
     * checkAlipayOrder sends nothing while this is null or empty, and navigateToPaySuccess empties
     * it once payment is done.
     */
    String orderId;//ALIPAY使用

    //RV绑定数据集合
    public ObservableList<ToolItemViewModel> toolItems = new ObservableArrayList<>();
    //RV的ItemView绑定
    public ItemBinding<ToolItemViewModel> itemView = ItemBinding.of(BR.item, R.layout.item_pay_refresh);
    //刷新列表区域
    RefreshListEntity refreshList;

    /**
     * The context must be a PayRefreshActivity whose getBinding returns a MinePageBaseBinding;
     * otherwise either cast throws ClassCastException.
     */
    public PayRefreshViewModel(Context context) {
        super(context);
        activity = (PayRefreshActivity) context;
        binding = (MinePageBaseBinding) ((PayRefreshActivity) context).getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadRefreshList();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the list is released. Once toolItems is null, a later
        // refreshToolItems or updatePaymentView call would throw, so neither may run after
        // destroy.
        RxTimerUtil.cancel();
        toolItems.clear();
        toolItems = null;
        super.onDestroy();
    }

    /**
     * 跳转至支付成功页面
     */
    final void navigateToPaySuccess() {
        // Emptying orderId makes any later checkAlipayOrder call return at its first check, so a
        // check that arrives after success sends no request.
        orderId = "";//完成支付以后置空
        activity.dismissDialog();
        ToastUtils.showLong("");
        //支付页面回调成功之后，跳转支付成功界面
        Bundle bundle = new Bundle();
        // The value 2 matches the pay_type that requestUnifiedOrder sends for this page.
        bundle.putInt("pay_type", 2);
        startActivity(PaySuccessActivity.class, bundle);
    }

    /**
     * 数据装载完成，初始化支付界面
     */
    final void updatePaymentView() {
        // refreshList and its data must already be loaded. The loop never resets the flag, so a
        // balance found by an earlier call is kept. For payment types [2, 1] the flag becomes true
        // at index 1.
        for (int i = 0; i < refreshList.getData().getPayment_type().size(); i++) {
            switch (refreshList.getData().getPayment_type().get(i).getPay_type()) {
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
            binding.balanceText.setText("当前用户余额:¥" + refreshList.getData().getUser().getRelease_money());
            binding.balanceIcon.setImageResource(R.mipmap.ic_radio_on);
            balanceSelected = true;
            alipaySelected = false;
            wechatSelected = false;
        }
        // Clearing before refreshToolItems appends means a repeated call rebuilds the list instead
        // of duplicating it, with index 0 as the default tool.
        toolItems.clear();
        refreshToolItems(0, true);
    }

    /**
     * 确认支付按钮
     */
    public BindingCommand confirmCommand = new BindingCommand<>(new PayRefreshConfirmAction(this));

    /**
     * 选择支付宝按钮
     */
    public BindingCommand alipayCommand = new BindingCommand<>(new ProtocolCheckAction(this));

    /**
     * 选择微信按钮
     */
    public BindingCommand wechatCommand = new BindingCommand<>(new OptionToggleAction(this));

    /**
     * 关闭页面事件
     */
    public BindingCommand closeCommand = new BindingCommand<>(new ToggleImageAction2(this));

    /**
     * 检查是否完成支付宝支付
     */
    public void checkAlipayOrder() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            // The sign string joins each field name to its value for sessKey, timestamp and uid,
            // in that order, followed by the version segment, and is hashed with
            // MD5.SimpleEncrypt. For example, sessKey k, timestamp 12345 and uid 7 give
            // sessKeyktimestamp12345uid7 before the version segment. order_id is sent but is not
            // part of the signed string.
            StringBuffer stringBuffer = new StringBuffer();
            jsonObject.put("order_id", orderId);
            jsonObject.put("sessKey", UserManager.getSessKey());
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
                .getAlipayCallback(
                        RequestBody.create(
                                MediaType.parse("application/json"),
                                jsonObject.toString()
                        )
                )
                .compose(RxUtils.bindToLifecycle(context))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new PaymentPollObserver(this));
    }

    /**
     * 请求统一订单
     */
    public void requestUnifiedOrder() {
        // navigateToPaySuccess is where this class dismisses the dialog again.
        activity.showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            StringBuffer stringBuffer = new StringBuffer();
            // detailId comes from the tool that refreshToolItems last selected; before any list
            // has loaded it is still the int default 0.
            jsonObject.put("detail_id", detailId);//本次接口的详情id
            jsonObject.put("pay_method", payMethod);
            jsonObject.put("pay_type", 2);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("", APKVersionCodeUtils.getVerNo(context));
            // The signed string is the same as in checkAlipayOrder; detail_id, pay_method and
            // pay_type are not part of it.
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
                .subscribe(new ConfirmPayObserver(this));
    }

    /**
     * 获取刷新列表信息
     */
    public void loadRefreshList() {
        activity.showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            StringBuffer stringBuffer = new StringBuffer();
            jsonObject.put("sessKey", UserManager.getSessKey());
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
                .getRefreshList(
                        RequestBody.create(
                                MediaType.parse("application/json"),
                                jsonObject.toString()
                        )
                )
                .compose(RxUtils.bindToLifecycle(context))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new PayRefreshListSubscriber(this));
    }

    /**
     * 装载刷新数据，默认选择第一条数据
     *
     * @param defalutSelected 默认被选中的值
     */
    final void refreshToolItems(int defalutSelected, boolean isAdd) {
        // The tool at defalutSelected is marked selected and supplies detailId and the price text;
        // all other tools are deselected. With three tools and defalutSelected 1, tool 1's
        // product_id becomes detailId and tools 0 and 2 get setSelect(false). An index outside the
        // list selects nothing and leaves detailId and the price unchanged.
        for (int i = 0; i < refreshList.getData().getTool().size(); i++) {
            if (i == defalutSelected) {
                detailId = refreshList.getData().getTool().get(i).getProduct_id();
                binding.priceText.setText("" + refreshList.getData().getTool().get(i).getPrice());
                refreshList.getData().getTool().get(i).setSelect(true);
            } else {
                refreshList.getData().getTool().get(i).setSelect(false);
            }
            // A fresh ToolItemViewModel is built for every tool on each call, carrying its index
            // and a selection listener bound to this view model.
            final ToolItemViewModel itemViewModel = new ToolItemViewModel(context, refreshList.getData().getTool().get(i), i);
            itemViewModel.setSelectListener(new PayRefreshToolSelectListener(this));
            if (isAdd) {
                toolItems.add(itemViewModel);
            } else {
                // Replacing in place needs toolItems to already hold at least as many entries as
                // there are tools, because set throws IndexOutOfBoundsException otherwise.
                toolItems.set(i, itemViewModel);
            }
        }
    }

    /**
     * 启动微信支付
     */
    void startWechatPay(ConfirmPayEntity.DataBean dataBean) {
        // The unified-order fields from dataBean are passed into payInfo one by one, and a
        // PayDialogListener bound to this view model goes with them to the easypay entry call.
        com.xgr.wechatpay.a.a_2 wxpay = com.xgr.wechatpay.a.a_2.a(activity, "");
        com.xgr.wechatpay.a.b_2 payInfo = new com.xgr.wechatpay.a.b_2();
        payInfo.g(dataBean.getTimestamp());
        payInfo.f(dataBean.getSign());
        payInfo.e(dataBean.getPrepayid());
        payInfo.d(dataBean.getPartnerid());
        payInfo.a(dataBean.getAppid());
        payInfo.b(dataBean.getNoncestr());
        payInfo.c(dataBean.getPackageX());
        com.xgr.easypay.a_2.a(wxpay, activity, payInfo, new PayDialogListener(this));
    }

    /**
     * 启动支付宝支付
     */
    void startAlipay(String orderString) {
        // orderString is passed on as given, with no empty check, together with a
        // PayCancelListener bound to this view model.
        com.xgr.alipay.a.c_2 aliPay = new com.xgr.alipay.a.c_2();
        com.xgr.alipay.a.e_2 payInfo = new com.xgr.alipay.a.e_2();
        payInfo.a(orderString);
        com.xgr.easypay.a_2.a(aliPay, activity, payInfo, new PayCancelListener(this));
    }

    /**
     * 开启定时轮询，检测是否完成支付
     */
    public void startPolling() {
        // Calling cancel before interval keeps a restart from requesting a new timer on top of a
        // running one; onDestroy also cancels it.
        RxTimerUtil.cancel();
        RxTimerUtil.interval(3000L, new RefreshTickHandler(this));
    }
}
