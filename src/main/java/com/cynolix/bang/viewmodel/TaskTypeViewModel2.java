/*
 * Backs the task type selection list. loadCateList posts a signed JSON request to getCateList and
 * hands the reply to CateListObserver. items holds the TaskTypeViewModel rows, and States holds
 * four flags for refreshing, failure, data and no data. The constructor needs the
 * TaskTypeSelectActivity itself as its context, because it keeps that activity and its
 * RefreshListBaseBinding. items and states are nulled in onDestroy.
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
import com.cynolix.bang.databinding.RefreshListBaseBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.TaskTypeSelectActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskTypeViewModel2 extends BaseViewModel {
    public ObservableList<TaskTypeViewModel> items = new ObservableArrayList<>();
    public ItemBinding<TaskTypeViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_type_select_list);
    public States states = new States();
    public BindingCommand clickCommand = new BindingCommand<>(new CateSelectAction(this));
    private TaskTypeSelectActivity activity;
    private RefreshListBaseBinding binding;

    public TaskTypeViewModel2(Context application) {
        super(application);
        // Because of these casts, any other Context throws ClassCastException here, and the
        // activity's binding must be a RefreshListBaseBinding.
        activity = (TaskTypeSelectActivity) application;
        binding = (RefreshListBaseBinding) activity.getBinding();
    }

    public class States {
        //加载加载中
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        //加载失败
        public ObservableBoolean loadFailed = new ObservableBoolean(false);
        //加载成功并且有数据
        public ObservableBoolean hasData = new ObservableBoolean(false);
        //加载成功，但无数据
        public ObservableBoolean noData = new ObservableBoolean(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        items.clear();
        // Nothing may use items or states after onDestroy, because both are nulled here.
        items=null;
        states=null;
    }

    //刷新接口
    public void loadCateList() {
        JSONObject map = new JSONObject();
        try {
            // Seconds, not milliseconds; the same value is both sent and signed.
            long timestamp = System.currentTimeMillis() / 1000;
            map.put("sessKey", UserManager.getSessKey());
            map.put("timestamp", timestamp);
            map.put("uid", UserManager.getUId());
            map.put("ver", APKVersionCodeUtils.getVerNo(context));
            // Every body field except sign enters the signature, written as name then value in the
            // order sessKey, timestamp, uid, ver. With sessKey k, timestamp 1000, uid 7 and ver 3,
            // the MD5 input is sessKeyktimestamp1000uid7ver3.
            StringBuffer valueString = new StringBuffer();
            valueString.append("sessKey" + UserManager.getSessKey());
            valueString.append("timestamp" + timestamp);
            valueString.append("uid" + UserManager.getUId());
            valueString.append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(valueString.toString());
            map.put("sign", sign);
        } catch (Exception e) {
            // Errors while building the map are only logged; the request is still sent with the
            // fields put so far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), map.toString());
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getCateList(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new CateListObserver(TaskTypeViewModel2.this));

    }


}
