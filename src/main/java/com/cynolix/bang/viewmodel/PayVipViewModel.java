/*
 * Drives the VIP purchase screen. onCreate calls getUserPrivilegeProduct, and VipOpenObserver
 * receives its reply; loadUserInfo reads vipData, so that field must be filled first. loadUserInfo
 * fills the user header, the payment rows, the tabs and two product lists. Both list builders
 * share productId and tvPrice, and only the list that is visible at build time writes them.
 * createUnifiedOrder sends productId and payMethod, while payByWechat and payByAlipay are reached
 * through the static accessors. orderId gates checkAlipayCallback until onPaySuccess clears it.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.HomePageBaseBinding;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.entity.VIPOpenEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.PaySuccessActivity;
import com.cynolix.bang.ui.activity.PayVIPActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxTimerUtil;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.ToastUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PayVipViewModel extends BaseViewModel {
    public ObservableList<VipTypeItemViewModel> darenItems = new ObservableArrayList();
    public ItemBinding<VipTypeItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_pay_vip);
    public BindingCommand pay;
    public BindingCommand selectShangrenCommand;
    public BindingCommand selectDarenCommand;
    public BindingCommand agreementCommand;
    public BindingCommand cancelCommand;
    public ObservableList<VipTypeItemViewModel> shangrenItems;
    /**
     * loadUserInfo sets this to true when any payment_type entry has pay_type 1. Nothing in this
     * class sets it back to false afterwards.
     */
    boolean hasWalletPay;
    /**
     * After loadUserInfo, showBalanceRow is true when the balance row is shown and showRechargeRow
     * is true otherwise. showMemberRow stays false in both cases.
     */
    boolean showBalanceRow;
    boolean showRechargeRow;
    boolean showMemberRow;
    /**
     * Product of the selected item in whichever list is visible; createUnifiedOrder sends it as
     * detail_id. It stays 0 until a visible list marks an item selected.
     */
    int productId;
    PayVIPActivity activity;
    VIPOpenEntity vipData;
    HomePageBaseBinding binding;
    /**
     * Sent as pay_method. It starts empty and is not assigned anywhere else in this class.
     */
    String payMethod;
    /**
     * checkAlipayCallback sends a request only while this is non-empty, and onPaySuccess empties
     * it. Nothing in this class gives it another value.
     */
    String orderId;

    /**
     * The context must be a PayVIPActivity whose binding is a HomePageBaseBinding, or the casts
     * throw ClassCastException.
     */
    public PayVipViewModel(Context context) {
        super(context);
        this.hasWalletPay = false;
        this.payMethod = "";
        this.shangrenItems = new ObservableArrayList();
        this.pay = new BindingCommand(new ToggleImageAction(this));
        this.selectShangrenCommand = new BindingCommand(new ToggleCheckAction(this));
        this.selectDarenCommand = new BindingCommand(new CheckToggleAction(this));
        this.agreementCommand = new BindingCommand(new ServiceAgreementCommand(this));
        this.cancelCommand = new BindingCommand(new SubmitPaymentCommand(this));
        this.activity = (PayVIPActivity) context;
        this.binding = (HomePageBaseBinding) this.activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getUserPrivilegeProduct();
    }

    @Override
    public void onDestroy() {
        // This stops any interval started by startOrderPolling. Both item lists are then emptied
        // and set to null, so neither list builder may run after this point.
        RxTimerUtil.cancel();
        this.shangrenItems.clear();
        this.shangrenItems = null;
        this.darenItems.clear();
        this.darenItems = null;
        super.onDestroy();
    }

    /**
     * Clearing orderId first turns any later checkAlipayCallback call into a no-op. The dialog
     * then closes and PaySuccessActivity opens with pay_type 1, the same value createUnifiedOrder
     * sends.
     */
    final void onPaySuccess() {
        this.orderId = "";
        this.activity.dismissDialog();
        ToastUtils.showLong("");
        Bundle bundle = new Bundle();
        bundle.putInt("pay_type", 1);
        startActivity(PaySuccessActivity.class, bundle);
    }

    /**
     * Copies seven fields of the server reply into a new request object without changing them:
     * timestamp, sign, prepay id, partner id, app id, nonce and package. That object, the activity
     * and a PayResultListener2 are then passed to com.xgr.easypay.a_2.a.
     */
    private void payByWechat(ConfirmPayEntity.DataBean dataBean) {
        com.xgr.wechatpay.a.a_2 wxPay = com.xgr.wechatpay.a.a_2.a(this.activity, "");
        com.xgr.wechatpay.a.b_2 payInfo = new com.xgr.wechatpay.a.b_2();
        payInfo.g(dataBean.getTimestamp());
        payInfo.f(dataBean.getSign());
        payInfo.e(dataBean.getPrepayid());
        payInfo.d(dataBean.getPartnerid());
        payInfo.a(dataBean.getAppid());
        payInfo.b(dataBean.getNoncestr());
        payInfo.c(dataBean.getPackageX());
        com.xgr.easypay.a_2.a(wxPay, this.activity, payInfo, new PayResultListener2(this));
    }

    /**
     * The server-supplied order string is wrapped unchanged and passed, with the activity and a
     * PayResultListener3, to the same entry point as payByWechat.
     */
    private void payByAlipay(String orderInfo) {
        com.xgr.alipay.a.c_2 aliPay = new com.xgr.alipay.a.c_2();
        com.xgr.alipay.a.e_2 aliPayInfo = new com.xgr.alipay.a.e_2();
        aliPayInfo.a(orderInfo);
        com.xgr.easypay.a_2.a(aliPay, this.activity, aliPayInfo, new PayResultListener3(this));
    }

    /**
     * A null data or user object in vipData throws here.
     */
    final void loadUserInfo() {
        this.binding.tvUsername.setText(this.vipData.getData().getUser().getUsername());
        // The placeholder also serves as the error image, only the decoded resource is cached on
        // disk, and thumbnail(0.5f) shows a half-size image first.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this.context).load(this.vipData.getData().getUser().getFace()).apply(options);
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(this.binding.ivAvatar);
        for (int i = 0; i < this.vipData.getData().getPayment_type().size(); i++) {
            if (this.vipData.getData().getPayment_type().get(i).getPay_type() == 1) {
                this.hasWalletPay = true;
            }
        }
        // Without a wallet entry, the balance row is hidden (8 is View.GONE) and the recharge
        // radio is checked. With one, the row is shown (0 is View.VISIBLE) with release_money, and
        // its own radio is checked.
        if (!this.hasWalletPay) {
            this.binding.balancePayLayout.setVisibility(8);
            this.binding.rechargeCheckImage.setImageResource(R.mipmap.ic_radio_on);
            this.showBalanceRow = false;
            this.showRechargeRow = true;
            this.showMemberRow = false;
        } else {
            this.binding.balancePayLayout.setVisibility(0);
            this.binding.tvBalance.setText("当前用户余额:"+"¥" + this.vipData.getData().getUser().getRelease_money());
            this.binding.balanceCheckImage.setImageResource(R.mipmap.ic_radio_on);
            this.showBalanceRow = true;
            this.showRechargeRow = false;
            this.showMemberRow = false;
        }
        // Privilege 1 adds two tabs with the second selected, and privilege 2 selects the first;
        // any other value adds no tabs and calls neither mode method. The mode call has to come
        // before the builds below, because each builder writes productId and price only when its
        // list is visible.
        if (this.activity.privilege == 1) {
            this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText(""), false);
            this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText(""), true);
            showShangrenMode();
        } else if (this.activity.privilege == 2) {
            this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText(""), true);
            this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText(""), false);
            showDarenMode();
        }
        // Each list is cleared before an add-mode build so the new items start at index 0, and
        // item 0 is preselected. Example: privilege 1 makes the daren list visible, so
        // updateShangrenItems(0, true) only sets flags, while updateDarenItems(0, true) sets
        // productId and tvPrice from daren item 0.
        this.shangrenItems.clear();
        updateShangrenItems(0, true);
        this.darenItems.clear();
        updateDarenItems(0, true);
        // The listener is registered last, so the selections made by addTab above do not reach
        // VipTabSelectedListener.
        this.binding.tabLayout.addOnTabSelectedListener(new VipTabSelectedListener(this));
    }

    /**
     * Shows the daren list and hides the shangren list. It then sets the daren badge and status
     * text: the "no" variants when activity.statusDr is 0, and the "have" variants for any other
     * value.
     */
    final void showShangrenMode() {
        this.binding.shangrenRecyclerView.setVisibility(8);
        this.binding.darenRecyclerView.setVisibility(0);
        if (this.activity.statusDr == 0) {
            setDrawableRight(this.binding.tvUsername, R.mipmap.ic_vip_dr_no);
            this.binding.tvOpenStatus.setText("当前未开通达人");
            return;
        }
        setDrawableRight(this.binding.tvUsername, R.mipmap.ic_vip_dr_have);
        this.binding.tvOpenStatus.setText("当前已开通达人");
    }

    /**
     * Shows the shangren list and hides the daren list. It then picks the shangren badge and text
     * by activity.statusSr in the same way.
     */
    final void showDarenMode() {
        this.binding.shangrenRecyclerView.setVisibility(0);
        this.binding.darenRecyclerView.setVisibility(8);
        if (this.activity.statusSr == 0) {
            setDrawableRight(this.binding.tvUsername, R.mipmap.ic_vip_sr_no);
            this.binding.tvOpenStatus.setText("当前未开通超级商人");
            return;
        }
        setDrawableRight(this.binding.tvUsername, R.mipmap.ic_vip_sr_have);
        this.binding.tvOpenStatus.setText("当前已开通超级商人");
    }

    public void checkAlipayCallback() {
        if (!TextUtils.isEmpty(this.orderId)) {
            JSONObject jSONObject = new JSONObject();
            try {
                // The timestamp is in whole seconds. One value feeds both the timestamp field and
                // the sign input, so the two always match.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                jSONObject.put("order_id", this.orderId);
                jSONObject.put("sessKey", UserManager.getSessKey());
                jSONObject.put("timestamp", currentTimeMillis);
                jSONObject.put("uid", UserManager.getUId());
                jSONObject.put("", APKVersionCodeUtils.getVerNo(this.context));
                // MD5.SimpleEncrypt receives sessKey, timestamp and uid, each written as its name
                // followed by its value, then the version text; order_id is not part of this
                // input. Example: sessKey k, timestamp 100 and uid 5 give
                // "sessKeyktimestamp100uid5" followed by the version.
                jSONObject.put("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeMillis).append("uid" + UserManager.getUId()).append("" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A JSON failure is only printed. The request still goes out with whatever fields were
            // added before the failure, and CountdownObserver takes the reply.
            RetrofitClient.getInstance().create(ApiService.class).getAlipayCallback(RequestBody.create(MediaType.parse("application/json"), jSONObject.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new CountdownObserver(this));
        }
    }

    /**
     * Shows the dialog and requests the products for activity.privilege. privilege is in the body
     * but not in the sign input.
     */
    public void getUserPrivilegeProduct() {
        this.activity.showDialog();
        JSONObject jSONObject = new JSONObject();
        try {
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            jSONObject.put("privilege", this.activity.privilege);
            jSONObject.put("sessKey", UserManager.getSessKey());
            jSONObject.put("timestamp", currentTimeMillis);
            jSONObject.put("uid", UserManager.getUId());
            jSONObject.put("", APKVersionCodeUtils.getVerNo(this.context));
            jSONObject.put("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeMillis).append("uid" + UserManager.getUId()).append("" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getUserPrivilegeProduct(RequestBody.create(MediaType.parse("application/json"), jSONObject.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new VipOpenObserver(this));
    }

    // Static accessors used by the callback classes of this view model
    static void access$4500(PayVipViewModel viewModel, int i, boolean z) {
        viewModel.updateShangrenItems(i, z);
    }

    /**
     * Marks item i selected and every other item unselected, and builds a fresh
     * VipTypeItemViewModel with a PageSelectedListener for each one. With z true the items are
     * appended, so the list must be empty first; with z false each is replaced at its index, so
     * the list must already be as long. An index outside the list leaves every item unselected and
     * productId unchanged.
     */
    final void updateDarenItems(int i, boolean z) {
        for (int i2 = 0; i2 < this.vipData.getData().getDaren().size(); i2++) {
            if (i2 == i) {
                // The selection becomes the product to buy only while the daren list is on screen.
                // The price is shown as its plain string form.
                if (this.binding.darenRecyclerView.getVisibility() == 0) {
                    this.productId = this.vipData.getData().getDaren().get(i2).getProduct_id();
                    this.binding.tvPrice.setText(""+ this.vipData.getData().getDaren().get(i2).getPrice());
                }
                this.vipData.getData().getDaren().get(i2).setSelect(true);
            } else {
                this.vipData.getData().getDaren().get(i2).setSelect(false);
            }
            VipTypeItemViewModel vipTypeItemViewModel = new VipTypeItemViewModel(this.context, this.vipData.getData().getDaren().get(i2), i2);
            vipTypeItemViewModel.setListener(new PageSelectedListener(this));
            if (z) {
                this.darenItems.add(vipTypeItemViewModel);
            } else {
                this.darenItems.set(i2, vipTypeItemViewModel);
            }
        }
    }

    static void access$4600(PayVipViewModel viewModel, ConfirmPayEntity.DataBean dataBean) {
        viewModel.payByWechat(dataBean);
    }

    static void access$4700(PayVipViewModel viewModel, String orderInfo) {
        viewModel.payByAlipay(orderInfo);
    }

    /**
     * Works like updateDarenItems for the shangren list. The differences are that items get a
     * PageIndexListener, and productId and price follow only while the shangren list is visible.
     */
    void updateShangrenItems(int i, boolean z) {
        for (int i2 = 0; i2 < this.vipData.getData().getShangren().size(); i2++) {
            if (i2 == i) {
                if (this.binding.shangrenRecyclerView.getVisibility() == 0) {
                    this.productId = this.vipData.getData().getShangren().get(i2).getProduct_id();
                    this.binding.tvPrice.setText(""+ this.vipData.getData().getShangren().get(i2).getPrice());
                }
                this.vipData.getData().getShangren().get(i2).setSelect(true);
            } else {
                this.vipData.getData().getShangren().get(i2).setSelect(false);
            }
            VipTypeItemViewModel vipTypeItemViewModel = new VipTypeItemViewModel(this.context, this.vipData.getData().getShangren().get(i2), i2);
            vipTypeItemViewModel.setListener(new PageIndexListener(this));
            if (z) {
                this.shangrenItems.add(vipTypeItemViewModel);
            } else {
                this.shangrenItems.set(i2, vipTypeItemViewModel);
            }
        }
    }

    /**
     * Sends productId as detail_id, the current payMethod and pay_type 1; none of these feed the
     * sign. PayOrderObserver takes the reply.
     */
    public void createUnifiedOrder() {
        this.activity.showDialog();
        JSONObject jSONObject = new JSONObject();
        try {
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            jSONObject.put("detail_id", this.productId);
            jSONObject.put("pay_method", this.payMethod);
            jSONObject.put("pay_type", 1);
            jSONObject.put("sessKey", UserManager.getSessKey());
            jSONObject.put("timestamp", currentTimeMillis);
            jSONObject.put("uid", UserManager.getUId());
            jSONObject.put("", APKVersionCodeUtils.getVerNo(this.context));
            jSONObject.put("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeMillis).append("uid" + UserManager.getUId()).append("" + APKVersionCodeUtils.getVerNo(this.context)).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getUnifiedorder(RequestBody.create(MediaType.parse("application/json"), jSONObject.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new PayOrderObserver(this));
    }

    /**
     * setCompoundDrawables draws at the drawable's own bounds, so they are set to its minimum size
     * first; unset bounds would draw it at zero size. Only the right slot is filled, and the other
     * three are cleared.
     */
    private void setDrawableRight(TextView textView, int i) {
        Drawable drawable = this.activity.getResources().getDrawable(i);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Cancelling first keeps only one interval running. Each tick, at an interval argument of
     * 3000, goes to CountdownTickListener2 until onDestroy or the next call cancels it.
     */
    public void startOrderPolling() {
        RxTimerUtil.cancel();
        RxTimerUtil.interval(3000, new CountdownTickListener2(this));
    }
}
