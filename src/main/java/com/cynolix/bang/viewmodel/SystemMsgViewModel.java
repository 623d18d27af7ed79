/*
 * Holds the system message list shown by SystemMsgActivity and loads it page by page. loadMessages
 * posts a signed JSON request with the activity's msg_type and the current page, and
 * SystemMsgObserver fills messages and flips uiState. That observer reads page and clears the list
 * on page 1. refreshCommand and loadMoreCommand are built on actions holding this instance.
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
import com.cynolix.bang.databinding.ToolbarRecyclerBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.SystemMsgActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SystemMsgViewModel extends BaseViewModel {
    /**
     * Bound to the list through itemBinding; each row uses item_system_msg with its view model as
     * the variable item.
     */
    public ObservableList<SystemMsgItemViewModel> messages = new ObservableArrayList();
    public ItemBinding<SystemMsgItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_system_msg);
    public UiState uiState = new UiState();
    public BindingCommand refreshCommand = new BindingCommand(new ResetPageAction(this));
    public BindingCommand loadMoreCommand = new BindingCommand(new NextPageAction(this));
    public int page = 1;
    ToolbarRecyclerBinding binding;
    private SystemMsgActivity activity;

    /**
     * context must be a SystemMsgActivity whose binding already exists, since both are cast and
     * read here.
     */
    public SystemMsgViewModel(Context context) {
        super(context);
        activity = (SystemMsgActivity) context;
        binding = (ToolbarRecyclerBinding) activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy, messages and uiState are null, so nothing may touch them afterwards.
        this.messages.clear();
        this.messages=null;
        this.uiState=null;
    }

    public void loadMessages() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Seconds since the epoch; for example, 12345678 ms gives 12345.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("msg_type", activity.msg_type);
            jsonObject.put("page", page);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            StringBuffer sb = new StringBuffer();
            // The sign covers only sessKey, timestamp, uid and ver, in that order, each written as
            // key then value with no separator. msg_type and page are not part of it.
            sb.append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class).getMsgtList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new SystemMsgObserver(this));
    }

    /**
     * Each flag is flipped by the observer rather than set, so a bound view sees a change on every
     * result; only the change matters, not whether the value is true or false.
     */
    public class UiState {
        public ObservableBoolean isLoading = new ObservableBoolean(false);
        public ObservableBoolean isRefreshing = new ObservableBoolean(false);
        public ObservableBoolean loadMoreDone = new ObservableBoolean(false);
        public ObservableBoolean isEmpty = new ObservableBoolean(false);

    }
}
