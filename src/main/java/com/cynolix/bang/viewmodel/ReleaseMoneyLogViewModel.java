/*
 * Loads pages of the money log filtered by record type. The constructor maps a Chinese type label
 * to a numeric filter code. loadReleaseMoneyLog posts a signed JSON request with that code and
 * pageIndex, and RechargeRecordObserver handles the reply. items and itemBinding feed a list of
 * item_recharge_record rows, and state holds the loading, empty, failed and has-data flags.
 * onDestroy clears and nulls items and state, so neither may be used afterwards.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.RechargeRecordBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ReleaseMoneyLogViewModel extends BaseViewModel {

    RechargeRecordBinding binding;
    /**
     * Starts at 1; loadReleaseMoneyLog sends it as page without changing it.
     */
    public int pageIndex = 1;
    /**
     * An ObservableArrayList, so adding or removing entries updates the bound list.
     */
    public ObservableList<RechargeRecordItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row binds its RechargeRecordItemViewModel to the item variable of item_recharge_record.
     */
    public ItemBinding<RechargeRecordItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_recharge_record);
    /**
     * Stays at its default of 1 when the type matches none of the six labels, for example because
     * of a typo.
     */
    private int filterType = 1;

    public ReleaseMoneyLogViewModel(Context context, RechargeRecordBinding binding, String type) {
        // type must be non-null, since equals is called on it, and it must match a label exactly.
        super(context);
        this.binding = binding;
        //0 全部 21 充值 23 购买VIP  24 购买道具  25 任务支出  26 任务退款
        if (type.equals("全部")) {
            filterType = 0;
        } else if (type.equals("充值")) {
            filterType = 21;
        } else if (type.equals("购买VIP")) {
            filterType = 23;
        } else if (type.equals("购买道具")) {
            filterType = 24;
        } else if (type.equals("任务支出")) {
            filterType = 25;
        } else if (type.equals("任务退款")) {
            filterType = 26;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // items and state become null here, so any later access to them throws
        // NullPointerException.
        items.clear();
        items = null;
        state = null;
    }


    public ReleaseMoneyLogViewModel.StateFlags state = new ReleaseMoneyLogViewModel.StateFlags();

    public class StateFlags {
        /**
         * All four flags start false.
         */
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
        public ObservableBoolean failed = new ObservableBoolean(false);
        public ObservableBoolean hasData = new ObservableBoolean(false);
    }

    public BindingCommand refreshCommand =
            new BindingCommand<>(new PageResetAction(this));

    public BindingCommand loadMoreCommand =
            new BindingCommand<>(new PageIncrementAction2(this));

    public void loadReleaseMoneyLog() {
        JSONObject jsonObject = new JSONObject();
        try {
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            // The filter code travels under the key name; for example, label 充值 sends name 21.
            jsonObject.put("name", filterType);
            jsonObject.put("page", pageIndex);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", currentTimeStamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer sb = new StringBuffer();
            // The sign covers sessKey, timestamp, uid and ver only; name and page are sent outside
            // it.
            sb.append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeStamp)
                    .append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RechargeRecordObserver receives this view model along with the reply.
        RetrofitClient.getInstance().create(ApiService.class)
                .getReleaseMoneyLog(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new RechargeRecordObserver(this));
    }
}
