/*
 * Backs a task list filtered by one status code. The constructor turns the tab title into that
 * code. requestTaskList posts a signed JSON request for the current page and hands the response to
 * an observer built with this view model. The bound items list and UiState flags carry state to
 * the layout, and the refresh and load-more commands also receive this instance. onDestroy empties
 * and nulls the list and the state object, so nothing may use them after it runs.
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
import com.cynolix.bang.databinding.TaskListListener;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskListViewModel2 extends BaseViewModel {

    /**
     * Sent unchanged in each request. It starts at 1 and is public, so the commands and observer
     * holding this instance can read and change it.
     */
    public int page = 1;
    public ObservableList<TaskItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<TaskItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_task_type);
    /**
     * Sent with every request. It stays 1 when the title matches none of the six known strings.
     */
    private int status = 1;
    public UiState uiState = new UiState();
    public BindingCommand refreshCommand = new BindingCommand<>(new ResetListPageAction(this));
    public BindingCommand loadMoreCommand= new BindingCommand<>(new PageIncrementAction3(this));

    TaskListListener listener;

    public TaskListViewModel2(Context context,TaskListListener listener,String title) {
        super(context);

        this.listener = listener;

        // The six recognised titles map to codes 1 through 6 in the order checked. The title must
        // be non-null, since equals is called on it.
        if (title.equals("待提交")) {
            status = 1;
        } else if (title.equals("审核中")) {
            status = 2;
        } else if (title.equals("已通过")) {
            status = 3;
        } else if (title.equals("未通过")) {
            status = 4;
        } else if (title.equals("复审/举报")) {
            status = 5;
        } else if (title.equals("任务取消")) {
            status = 6;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing before dropping the reference lets the bound views see an empty list first.
        items.clear();
        items=null;
        uiState=null;
    }

    public class UiState{
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean error = new ObservableBoolean(false);
        public ObservableBoolean hasMore = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }

    public void requestTaskList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // This is in seconds rather than milliseconds, so 5250 ms becomes 5. The same value
            // goes into both the JSON and the signed string.
            long timestamp = System.currentTimeMillis() / 1000;

            jsonObject.put("page", page);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("status", status);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));

            // The signed string joins each key and value with no separator, in alphabetical key
            // order. For example, sessKey "ab", timestamp 5, uid "7" and ver "3" give
            // "sessKeyabtimestamp5uid7ver3". page and status are sent but are not part of the
            // signed string.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));

            String sign = MD5.SimpleEncrypt(stringBuffer.toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The observer receives this instance so it can work on this view model's list and state
        // when the response arrives.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getTaskList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new TaskListPageObserver(this));
    }
}
