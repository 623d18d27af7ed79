/*
 * Backs an audit list screen filtered by one status and one task. The constructor turns the status
 * label into a numeric code. loadAuditList posts a signed JSON request with that code and the task
 * id, and AuditIndexObserver fills items and flips the States flags from the reply. The bound
 * clickCommand runs loadAuditList again through RefreshAction2, so each tap reissues the request.
 * items and states are released in onDestroy.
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
import com.cynolix.bang.databinding.EffectManager1Binding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AuditListViewModel extends BaseViewModel {
    /**
     * Rows shown by the list; ItemBinding binds each one to BR.item in item_effect_manager1.
     */
    public ObservableList<ChatViewModel2> items = new ObservableArrayList<>();
    public ItemBinding<ChatViewModel2> itemBinding = ItemBinding.of(BR.item, R.layout.item_effect_manager1);
    private EffectManager1Binding binding;

    //状态
    private int status = 1;
    private int taskId;
    public States states = new States();

    //刷新
    public BindingCommand clickCommand = new BindingCommand<>(new RefreshAction2(this));


    /**
     * Maps the label to a code from 1 to 5 in the order listed. Any other label leaves the default
     * of 1, and a null label throws on equals.
     */
    public AuditListViewModel(Context application, EffectManager1Binding binding, String status, int taskId) {
        super(application);
        this.binding = binding;
        this.taskId = taskId;
        if (status.equals("待提交")) {
            this.status = 1;
        } else if (status.equals("待审核")) {
            this.status = 2;
        } else if (status.equals("审核通过")) {
            this.status = 3;
        } else if (status.equals("审核失败")) {
            this.status = 4;
        } else if (status.equals("复审/举报")) {
            this.status = 5;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public class States {
        //加载加载中
        public ObservableBoolean loading = new ObservableBoolean(false);
        //加载失败
        public ObservableBoolean failed = new ObservableBoolean(false);
        //加载成功并且有数据
        public ObservableBoolean hasData = new ObservableBoolean(false);
        //加载成功，但无数据
        public ObservableBoolean empty = new ObservableBoolean(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing may use items or states after onDestroy, because both are nulled here.
        items.clear();
        items = null;
        states = null;
    }

    //刷新列表
    public void loadAuditList() {
        JSONObject map = new JSONObject();
        try {

            // Seconds since the epoch; the same value goes into both the body and the signed
            // string.
            long timestamp = System.currentTimeMillis() / 1000;
            map.put("sessKey", UserManager.getSessKey());

            map.put("status", status);
            map.put("task_id", taskId);

            map.put("timestamp", timestamp);
            map.put("uid", UserManager.getUId());
            map.put("ver", APKVersionCodeUtils.getVerNo(context));
            // Only sessKey, timestamp, uid and ver are signed, each written as name then value, in
            // that order, with no separators; status and task_id are sent unsigned. With sessKey
            // k, timestamp 1000, uid 7 and ver 3, the input is sessKeyktimestamp1000uid7ver3.
            StringBuffer valueString = new StringBuffer();
            valueString.append("sessKey" + UserManager.getSessKey());

            valueString.append("timestamp" + timestamp);
            valueString.append("uid" + UserManager.getUId());
            valueString.append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(valueString.toString());
            map.put("sign", sign);
        } catch (Exception e) {
            // A failure while filling the map is only logged; the request still goes out with
            // whatever fields were already put.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), map.toString());
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getAuditIndex(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new AuditIndexObserver(AuditListViewModel.this));
    }


}
