/*
 * Loads audit records for a task, filtered by a status code chosen from a tab label. The
 * constructor maps the label to a code. loadAuditList sends that code with the task id, session
 * key, timestamp and an MD5 sign to the audit-index endpoint, and EffectListObserver receives the
 * reply. The items list, itemBinding and uiState flags are the state shared between that observer
 * and the layout.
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
import com.cynolix.bang.databinding.RefreshListBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AuditListViewModel2 extends BaseViewModel {
    public ObservableList<AuditRecordViewModel> items = new ObservableArrayList<>();
    public ItemBinding<AuditRecordViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_effect_manager);
    public BindingCommand refreshCommand = new BindingCommand(new RefreshAction22(this));
    public AuditUiState uiState = new AuditUiState();
    /**
     * The status code sent to the server. It starts at 1 and stays 1 when the label matches none
     * of the five known tabs.
     */
    private int status = 1;
    private RefreshListBinding binding;
    private int taskId;

    public class AuditUiState {
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        public ObservableBoolean showData = new ObservableBoolean(false);
        public ObservableBoolean finishLoadMore = new ObservableBoolean(false);
        public ObservableBoolean hideData = new ObservableBoolean(false);

        public AuditUiState() {

        }
    }

    public AuditListViewModel2(Context context, RefreshListBinding refreshListBinding, String what, int task_id) {
        super(context);
        binding = refreshListBinding;
        taskId = task_id;
        // Labels are compared exactly with equals. The five recognised labels map to 1 through 5
        // in the order listed, so a label with extra spaces keeps the default 1. A null label
        // throws NullPointerException.
        if (what.equals("待提交")) {
            status = 1;
        } else if (what.equals("待审核")) {
            status = 2;
        } else if (what.equals("审核通过")) {
            status = 3;
        } else if (what.equals("审核失败")) {
            status = 4;

        } else if (what.equals("复审/举报")) {
            status = 5;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is cleared and then dropped, and uiState is dropped too, so nothing may touch
        // items or uiState after destroy.
        items.clear();
        items = null;
        uiState = null;
    }

    public void loadAuditList() {
        JSONObject json = new JSONObject();
        try {
            // The time in seconds, e.g. 1234567 ms becomes 1234.
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("sessKey",UserManager.getSessKey());
            json.put("status",status);
            json.put("task_id",taskId);
            json.put("timestamp",timestamp);
            json.put("uid", UserManager.getUId());
            json.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer sb = new StringBuffer();
            // The sign string covers only sessKey, timestamp, uid and ver, each written as name
            // then value, e.g. sessKeyktimestamp12uid7ver3. status and task_id are sent but are
            // not part of the sign.
            sb.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp"+timestamp)
                    .append("uid"+UserManager.getUId())
                    .append("ver"+APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception ex) {
            // If adding a field fails, the request below still goes out with only the fields added
            // so far.
            ex.printStackTrace();
        }
        // The JSON is sent as an application/json body. The reply passes through the three RxUtils
        // transformers before EffectListObserver receives it.
        RetrofitClient.getInstance().create(ApiService.class)
                .getAuditIndex(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new EffectListObserver(this));
    }
}
