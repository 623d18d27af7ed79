/*
 * Backs TaskListActivity's category task list, showing rows in a two-column grid. onCreate adds
 * three sort tabs, and picking one sets orderBy, resets page to 1 and reloads. initAdapter creates
 * the list, adapter, grid layout and spacing once. loadTaskList posts cate_id, orderby and page as
 * a signed JSON body. The reply goes to HomeListObserver3. The list, adapter and flags are shared
 * with that observer, the span lookup and the tab listener. All three are set to null in
 * onDestroy.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.GridLayoutManager;

import com.cynolix.bang.R;
import com.cynolix.bang.adapter.EmptyItemDelegate;
import com.cynolix.bang.adapter.NoMoreAdapter;
import com.cynolix.bang.adapter.TaskItemDelegate;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.ListRefreshLayoutBinding;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.TaskListActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.widget.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskListViewModel extends BaseViewModel {
    private TaskListActivity activity;
    ListRefreshLayoutBinding binding;
    /**
     * page starts at 1, and selecting a tab resets it to 1.
     */
    public int page = 1;
    /**
     * orderBy is the selected tab position plus one, so it runs from 1 to 3.
     */
    public int orderBy = 1;
    List<Object> items;
    /**
     * adapter stays null until initAdapter is called, and again after onDestroy.
     */
    com.wenld.multitypeadapter.c_2 adapter;

    public StatusFlags flags = new StatusFlags();

    public TaskListViewModel(Context context) {
        super(context);
        // The context must be a TaskListActivity whose binding is a ListRefreshLayoutBinding, or
        // these casts throw.
        this.activity = (TaskListActivity) context;
        this.binding = (ListRefreshLayoutBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Tabs are added in this order, so positions 0, 1 and 2 map to orderBy 1, 2 and 3 in
        // TaskTabSelectedListener.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("默认排序"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("最新发布"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("最高佣金"));
        // The listener is attached after the three tabs are added, so adding them does not go
        // through TaskTabSelectedListener.
        binding.tabLayout.addOnTabSelectedListener(new TaskTabSelectedListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once flags, adapter and items are null, any later load that touches them fails.
        flags = null;
        if (adapter != null) {
            adapter = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }
    }

    /**
     * The null checks let this method run more than once without creating a second adapter or
     * adding a second item decoration.
     */
    public void initAdapter() {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new com.wenld.multitypeadapter.c_2();
            // Each row class is paired with its delegate through a. These are the same three types
            // ChatSpanSizeLookup sizes.
            adapter.a(MultiTypeEntity.HomeItem2.class, new TaskItemDelegate());
            adapter.a(MultiTypeEntity.NoMoreType.class, new NoMoreAdapter());
            adapter.a(MultiTypeEntity.EmptyType.class, new EmptyItemDelegate());
            // The span count of 2 here must match the 2 passed to ItemDecoration and the widths
            // returned by ChatSpanSizeLookup.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(new ChatSpanSizeLookup(this));
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.m_12px);
            binding.recyclerView.addItemDecoration(new ItemDecoration(spacingInPixels, 2));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    public void loadTaskList() {
        JSONObject json = new JSONObject();
        try {
            // The timestamp is in seconds and reused in the sign string so both carry the same
            // value.
            long timeStamp = System.currentTimeMillis() / 1000;
            json.put("cate_id", activity.cate_id);
            json.put("orderby", orderBy);
            json.put("page", page);
            json.put("sessKey", UserManager.getSessKey());
            json.put("timestamp", timeStamp);
            json.put("uid", UserManager.getUId());
            json.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer buffer = new StringBuffer();
            // Only sessKey, timestamp, uid and ver go into the sign, each key directly followed by
            // its value. For example: "sessKeyabtimestamp1000uid7ver3".
            buffer.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timeStamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            String token = MD5.SimpleEncrypt(buffer.toString());
            json.put("sign", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getTaskCateList(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new HomeListObserver3(this));
    }

    //封装一个界面发生改变的观察者
    public class StatusFlags {
        /**
         * Each view observes one ObservableBoolean. The object is replaced by null in onDestroy.
         */
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean loadFailed = new ObservableBoolean(false);
        public ObservableBoolean hasMore = new ObservableBoolean(false);
        public ObservableBoolean noData = new ObservableBoolean(false);
    }

    /**
     * These fields are initialised in declaration order before the constructor body runs.
     */
    public BindingCommand loadMoreCommand = new BindingCommand(new IncrementPageAction2(this));
    public BindingCommand refreshCommand = new BindingCommand(new ResetPageAction3(this));
}
