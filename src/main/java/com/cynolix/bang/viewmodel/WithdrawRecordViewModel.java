/*
 * Backs one category tab of the money-log list. The constructor maps the tab name to a type code,
 * loadUserMoneyLog posts that code with the current page as signed JSON, and
 * WithdrawRecordObserver fills items and inverts uiState flags. loadCommand and refreshCommand
 * wrap actions built with this view model. page is shared state: it must be set before each load,
 * and the observer clears items when it is 1.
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
import com.cynolix.bang.databinding.RefreshRecyclerBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WithdrawRecordViewModel extends BaseViewModel {

    public WithdrawRecordViewModel(Context context, RefreshRecyclerBinding binding, String name) {
        super(context);
        this.binding = binding;

        // A name matching none of the six labels keeps type at its initializer value 1, because
        // field initializers run before this body; a null name throws.
        if (name.equals("全部")) {
            type = 0;
        } else if (name.equals("任务佣金")) {
            type = 1;
        } else if (name.equals("提现")) {
            type = 2;
        } else if (name.equals("邀请平台")) {
            type = 3;
        } else if (name.equals("平台赠送")) {
            type = 4;
        } else if (name.equals("平台扣除")) {
            type = 5;
        }
    }

    RefreshRecyclerBinding binding;

    public int page = 1;
    private int type = 1;//0全部 1任务佣金 2提现 3邀请平台 4平台赠送 5平台扣除

    /**
     * RecyclerView的UI状态模型
     */
    public class UiState {
        public ObservableBoolean loading = new ObservableBoolean(false);//是否正在加载
        public ObservableBoolean failed = new ObservableBoolean(false);//是否加载失败
        public ObservableBoolean hasMore = new ObservableBoolean(false);//是否有更多数据
        public ObservableBoolean empty = new ObservableBoolean(false);//是否没有数据
    }

    public UiState uiState = new UiState();


    public ObservableList<WithdrawRecordViewModel2> items = new ObservableArrayList<>();
    /**
     * Each row binds a WithdrawRecordViewModel2 to the item variable of the item_withdraw_record
     * layout.
     */
    public ItemBinding<WithdrawRecordViewModel2> itemBinding = ItemBinding.of(BR.item, R.layout.item_withdraw_record);


    public BindingCommand loadCommand = new BindingCommand<>(new ChannelIncrementAction(this));

    public BindingCommand refreshCommand = new BindingCommand<>(new ChannelResetAction(this));

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing and then nulling releases the row view models; no load may run on this instance
        // afterwards.
        items.clear();
        items = null;
        uiState = null;
    }

    public void loadUserMoneyLog() {

        JSONObject jsonobject = new JSONObject();

        //发送网络请求
        try {

            // Seconds since the epoch, shared by the body and the sign string so both carry the
            // same value.
            long timestamp = System.currentTimeMillis() / 1000;

            // The category code is sent under the key name, not type.
            jsonobject.put("name", type);
            jsonobject.put("page", page);
            jsonobject.put("sessKey", UserManager.getSessKey());
            jsonobject.put("timestamp", timestamp);
            jsonobject.put("uid", UserManager.getUId());
            jsonobject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // Only sessKey, timestamp, uid and ver are signed, joined with no separators; sessKey
            // k, timestamp 100, uid 7 and ver 3 give sessKeyktimestamp100uid7ver3, so name and
            // page stay outside the sign.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + timestamp);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonobject.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response goes to WithdrawRecordObserver, built with this view model, which reads
        // page, items, uiState and binding from it.
        RetrofitClient.getInstance().create(ApiService.class).getUserMoneyLog(RequestBody.create(MediaType.parse("application/json"), jsonobject.toString()))
                .compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new WithdrawRecordObserver(this));
    }

}
