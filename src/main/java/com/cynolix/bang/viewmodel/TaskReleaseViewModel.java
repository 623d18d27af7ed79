/*
 * Backs the task release form. It loads the task's release attributes, can fill the form from
 * them, keeps the total price in step with the unit price and amount, and submits the chosen
 * values. onCreate runs loadAttributes, whose response goes to ReleaseAttributeObserver; submit
 * posts the form state and hands the answer to TaskStatusObserver. Both requests show the
 * activity's dialog first and are signed the same way. Form state sits in package-private fields
 * that the actions and watchers constructed with this instance can reach.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.adapters.TextViewBindingAdapter;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.ActivityTaskRelease2Binding;
import com.cynolix.bang.entity.TaskReleaseAttributeEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.TaskRelease2Activity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.ConvertUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskReleaseViewModel extends BaseViewModel {
    public BindingCommand unitPriceCommand = new BindingCommand(new InvestSubmitAction(this));
    public BindingCommand putAmountCommand = new BindingCommand(new RepeatClaimPicker(this));
    public BindingCommand submitCycleCommand = new BindingCommand(new ShowDatePickerAction(this));
    public BindingCommand shenheCycleCommand = new BindingCommand(new ShowSubmitCycleAction(this));
    public BindingCommand repeatCommand = new BindingCommand(new ShowShenheCycleAction(this));
    public TextViewBindingAdapter.OnTextChanged unitPriceWatcher = new UnitPriceTextWatcher(this);
    public TextViewBindingAdapter.OnTextChanged putAmountWatcher = new PutAmountTextWatcher(this);
    TaskRelease2Activity activity;
    ActivityTaskRelease2Binding binding;
    TaskReleaseAttributeEntity attributeData;
    /**
     * Both must be true for updateTotal to parse the two fields; while either is false, the total
     * shows ¥0.00.
     */
    boolean priceValid = false;
    boolean amountValid = false;
    /**
     * Set by fillForm from the first entry of each cycle list and from repeat_receive; submit
     * sends their current values.
     */
    int shenheCycle;
    int submitCycle;
    int repeatReceive;
    /**
     * These three strings start empty and are sent as they are by submit, so an unchanged form
     * posts empty strings.
     */
    String closureDeadline = "";
    String putAmount = "";
    String unitPrice = "";

    /**
     * context must be a TaskRelease2Activity with its binding already created, as both are cast
     * and read here.
     */
    public TaskReleaseViewModel(Context context) {
        super(context);
        activity = (TaskRelease2Activity) context;
        binding = (ActivityTaskRelease2Binding) activity.getBinding();
    }

    /**
     * Needs attributeData with non-null data and config, since every branch dereferences them. A
     * unit price of "0.00" or a put amount of 0 counts as unset: the field stays empty and only
     * shows the minimum as its hint, for example "最低5个" for a minimum of 5.
     */
    final void fillForm() {
        if (!"0.00".equals(attributeData.getData().getUnit_price())) {
            binding.etUnitPrice.setText(attributeData.getData().getUnit_price());
            binding.etUnitPrice.setSelection(binding.etUnitPrice.getText().length());
        }
        binding.etUnitPrice.setHint("最低" + attributeData.getData().getConfig().getMin_unit_price() + "元");
        if (attributeData.getData().getPut_amount() != 0) {
            binding.etPutAmount.setText(String.valueOf(attributeData.getData().getPut_amount()));
            binding.etPutAmount.setSelection(binding.etPutAmount.getText().length());
        }
        binding.etPutAmount.setHint("最低" + attributeData.getData().getConfig().getMin_put_amount() + "个");
        // The first entry of each cycle list is the default that is shown and stored. A null or
        // empty list leaves both the label and the stored value untouched.
        if (attributeData.getData().getConfig().getSubmit_cycle_list() != null && attributeData.getData().getConfig().getSubmit_cycle_list().size() > 0) {
            binding.tvSubmitCycle.setText(attributeData.getData().getConfig().getSubmit_cycle_list().get(0).getName());
            submitCycle = attributeData.getData().getConfig().getSubmit_cycle_list().get(0).getVal();
        }
        if (attributeData.getData().getConfig().getShenhe_cycle_list() != null && attributeData.getData().getConfig().getShenhe_cycle_list().size() > 0) {
            binding.tvShenheCycle.setText(attributeData.getData().getConfig().getShenhe_cycle_list().get(0).getName());
            shenheCycle = attributeData.getData().getConfig().getShenhe_cycle_list().get(0).getVal();
        }
        repeatReceive = attributeData.getData().getRepeat_receive();
        if (attributeData.getData().getRepeat_receive() == 1) {
            binding.tvRepeatReceive.setText("是");
        } else {
            binding.tvRepeatReceive.setText("否");
        }
        // Status 5 relabels the submit button and the paid label and stops the price and amount
        // fields from taking focus, so they keep their loaded values.
        if (attributeData.getData().getStatus() == 5) {
            binding.tvSubmit.setText("提交审核");
            binding.tvPaidLabel.setText("已支付:");
            binding.etUnitPrice.setFocusable(false);
            binding.etPutAmount.setFocusable(false);
        } else {
            binding.tvSubmit.setText("提交订单");
        }
    }

    /**
     * For example, 2.5 in the price field and 4 in the amount field give 10.0, shown as ¥ followed
     * by ConvertUtils.doubleToString of it. Double.valueOf throws on text it cannot parse, so the
     * flags must only be true for numeric text.
     */
    final void updateTotal() {
        if (priceValid && amountValid) {
            double unitPrice = Double.valueOf(binding.etUnitPrice.getText().toString().trim());
            double amount = Double.valueOf(binding.etPutAmount.getText().toString().trim());
            binding.tvTotalPrice.setText("¥" + ConvertUtils.doubleToString(unitPrice * amount));
        } else {
            binding.tvTotalPrice.setText("¥0.00");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAttributes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadAttributes() {
        // The dialog is shown before the request; this method does not close it.
        activity.showDialog();

        JSONObject jsonObject = new JSONObject();

        try {
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("task_id", activity.task_id);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer sb = new StringBuffer();
            // Only sessKey, timestamp, uid and ver are signed, concatenated as key then value in
            // that order; task_id is sent but unsigned.
            sb.append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class).getReleaseAttribute(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new ReleaseAttributeObserver(this));
    }

    public void submit() {
        activity.showDialog();

        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            // put_amount and unit_price go out as the stored strings, not as numbers.
            jsonObject.put("closure_deadline", closureDeadline);
            jsonObject.put("put_amount", putAmount);
            jsonObject.put("repeat", activity.repeat);
            jsonObject.put("repeat_receive", repeatReceive);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("shenhe_cycle", shenheCycle);
            jsonObject.put("submit_cycle", submitCycle);
            jsonObject.put("task_id", activity.task_id);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("unit_price", unitPrice);
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer sb = new StringBuffer();
            // Same four-field signature as loadAttributes; none of the form values are part of it.
            sb.append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class).getReleaseAttributeSave(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new TaskStatusObserver(this));
    }

}
