/*
 * Runs the withdrawal screen: creation triggers loadWithdrawInfo, whose response goes to
 * WithdrawResponseObserver, and bindWithdrawData turns withdrawData into numbered tips, a balance
 * hint, zeroed arrival text and a channel list with the first channel selected. selectChannel
 * keeps the selected flags on withdrawData's channels, the list items and cashChannelId in step,
 * and submitWithdraw sends that id with the typed amount. Both requests carry sessKey, timestamp,
 * uid and ver and a sign computed over those four only.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.adapters.TextViewBindingAdapter;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.EditBaseBinding;
import com.cynolix.bang.entity.WithdrawEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.WithdrawActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WithdrawViewModel extends BaseViewModel {
    /**
     * Id of the selected channel; it stays 0 until selectChannel matches an index, and
     * submitWithdraw sends it as cash_channel.
     */
    private int cashChannelId;
    public ObservableList<CashChannelViewModel> channelItems = new ObservableArrayList<>();
    public ItemBinding<CashChannelViewModel> channelItemBinding = ItemBinding.of(BR.item, R.layout.item_withdraw);
    public BindingCommand withdrawAllCommand = new BindingCommand(new WithdrawAmountAction(this));
    public BindingCommand withdrawCommand = new BindingCommand(new WithdrawSubmitAction(this));
    public TextViewBindingAdapter.OnTextChanged amountChangedListener = new WithdrawTextWatcher(this);
    WithdrawActivity activity;
    EditBaseBinding binding;
    /**
     * Cash-out response; selectChannel reads it without a null check, so it must be set before
     * that runs.
     */
    WithdrawEntity withdrawData;

    /**
     * The context must be the WithdrawActivity, as both it and its binding are cast from it.
     */
    public WithdrawViewModel(Context context) {
        super(context);
        activity = (WithdrawActivity) context;
        binding = (EditBaseBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadWithdrawInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 绑定提现页面数据
     */
    final void bindWithdrawData() {
        // With no response or no data, nothing on screen changes.
        if (withdrawData != null && withdrawData.getData() != null) {
            StringBuffer buffer = new StringBuffer();
            // Tips are numbered from 1, one per line: tips a and b become 1.a\n2.b\n, trailing
            // newline included.
            for (int i = 0; i < withdrawData.getData().getTips().size(); i++) {
                buffer.append((i + 1) + ".");
                buffer.append(withdrawData.getData().getTips().get(i));
                buffer.append("\n");
            }
            binding.tipsText.setText(buffer.toString());
            binding.amountEdit.setHint("可用用户余额" + withdrawData.getData().getUser_money() + "元");
            // Arrival and fee start at 0.00, separated by two tabs.
            binding.arrivalText.setText("实际到账:0.00" + "\t\t" + "手续费:0.00");
            // The list is cleared before selectChannel runs in init mode, which appends one item
            // per channel; without the clear a second bind would duplicate the list.
            channelItems.clear();
            selectChannel(0, true);
        }
    }

    /**
     * 加载提现页面数据
     */
    public void loadWithdrawInfo() {
        activity.showDialog();
        JSONObject params = new JSONObject();
        try {
            long time = System.currentTimeMillis() / 1000;
            params.put("sessKey", UserManager.getSessKey());
            params.put("timestamp", time);
            params.put("uid", UserManager.getUId());
            params.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + time);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("ver" + APKVersionCodeUtils.getVerNo(context));
            params.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getCashOut(RequestBody.create(MediaType.parse("application/json"), params.toString())).compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .subscribe(new WithdrawResponseObserver(this));
    }

    /**
     * 执行提现申请
     */
    public void submitWithdraw() {
        activity.showDialog();
        JSONObject params = new JSONObject();
        try {
            long time = System.currentTimeMillis() / 1000;
            // The channel id and the trimmed amount text are sent as they are; the amount is not
            // parsed or checked here.
            params.put("cash_channel", cashChannelId);
            params.put("money", binding.amountEdit.getText().toString().trim());
            params.put("sessKey", UserManager.getSessKey());
            params.put("timestamp", time);
            params.put("uid", UserManager.getUId());
            params.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + time);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("ver" + APKVersionCodeUtils.getVerNo(context));
            params.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getCashOutApply(RequestBody.create(MediaType.parse("application/json"), params.toString())).compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .subscribe(new SubmitResultObserver(this));
    }

    /**
     * 选择渠道
     *
     * @param index
     * @param init
     */
    final void selectChannel(int index, boolean init) {
        // A null channel list leaves the items and cashChannelId unchanged.
        if (withdrawData.getData().getCash_channel() != null) {
            for (int i = 0; i < withdrawData.getData().getCash_channel().size(); i++) {
                // Only the entry at index is marked selected and has its id stored; an index
                // outside the list marks none and keeps the previous id.
                if (i == index) {
                    cashChannelId = withdrawData.getData().getCash_channel().get(i).getId();
                    withdrawData.getData().getCash_channel().get(i).setSelect(true);
                } else {
                    withdrawData.getData().getCash_channel().get(i).setSelect(false);
                }
                // A new item view model is built for every channel on each call, each with a
                // SelectionListener back to this view model.
                CashChannelViewModel viewModel = new CashChannelViewModel(context, withdrawData.getData().getCash_channel().get(i), i);
                viewModel.setListener(new SelectionListener(this));
                if (init) {
                    channelItems.add(viewModel);
                } else {
                    // Later selections replace items in place, so channelItems must already hold
                    // one item per channel; with three channels, selectChannel(2, false) unselects
                    // 0 and 1, selects 2, stores its id and replaces all three items.
                    channelItems.set(i, viewModel);
                }
            }
        }
    }
}
