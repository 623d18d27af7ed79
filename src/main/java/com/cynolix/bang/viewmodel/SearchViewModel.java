/*
 * Drives the task search screen. onCreate fills four search types and three sort tabs, the bound
 * commands react to the dropdown, search, keyword edits and tabs, and loadSearchList posts
 * keyword, sort order, page and type as signed JSON handled by HomeListObserver. initRecyclerView
 * builds the two-column grid and its adapter once. page, orderBy, searchType and keyword are
 * shared state read at request time, so they must hold the wanted values before each
 * loadSearchList call.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.GridLayoutManager;

import com.cynolix.bang.R;
import com.cynolix.bang.adapter.EmptyItemDelegate;
import com.cynolix.bang.adapter.NoMoreAdapter;
import com.cynolix.bang.adapter.SearchTypeAdapter;
import com.cynolix.bang.adapter.TaskItemDelegate;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.SearchBinding;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.entity.SearchTypeEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.SearchActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.widget.ItemDecoration;
import com.cynolix.bang.widget.window.SimplePopupWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SearchViewModel extends BaseViewModel {


    public int page = 1;
    /**
     * Sent as orderby in each request, starting at 1.
     */
    public int orderBy = 1;

    SearchBinding binding;
    private SearchActivity activity;
    /**
     * Created in initRecyclerView; null before that call and again after onDestroy.
     */
    List<Object> items;
    List<SearchTypeEntity> searchTypes = new ArrayList<>();
    /**
     * Built once in initRecyclerView and nulled in onDestroy.
     */
    com.wenld.multitypeadapter.c_2 adapter;
    /**
     * Sent as type; onCreate sets it to the first entry's code, 1.
     */
    int searchType = 1;
    /**
     * Sent as keyword; stays empty until another component changes it.
     */
    String keyword = "";
    SearchTypeAdapter itemBinder;
    SimplePopupWindow popupWindow;

    public SearchViewModel(Context context) {
        super(context);
        activity = (SearchActivity) context;
        binding = (SearchBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Clearing first keeps the list at four entries if onCreate runs again on a live instance.
        searchTypes.clear();

        searchTypes.add(new SearchTypeEntity(1, "任务标题"));
        searchTypes.add(new SearchTypeEntity(2, "项目名称"));
        searchTypes.add(new SearchTypeEntity(3, "任务编号"));
        searchTypes.add(new SearchTypeEntity(4, "商家UID"));

        // The first entry is the default: its name labels the dropdown, its code 1 becomes
        // searchType, and it is marked selected.
        binding.dropdownText.setText(searchTypes.get(0).getName());
        searchType = searchTypes.get(0).getType();
        searchTypes.get(0).setSelect(true);

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("默认排序"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("最新发布"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("最高佣金"));

        // Registering after the tabs exist means the automatic selection of the first added tab
        // does not reach the listener.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops references to adapters, lists and the popup once the screen is gone; nothing here
        // may be used after onDestroy.
        uiState = null;
        if (adapter != null) {
            adapter = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        // searchTypes becomes null, so onCreate would throw if it ran again on this instance.
        searchTypes.clear();
        searchTypes = null;
        if (itemBinder != null) {
            itemBinder = null;
        }
    }

    /**
     * RecyclerView的UI状态模型
     */
    public class UiState {
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);//是否正在加载
        public ObservableBoolean loadFailed = new ObservableBoolean(false);//是否加载失败
        public ObservableBoolean dataLoaded = new ObservableBoolean(false);//是否有更多数据
        public ObservableBoolean empty = new ObservableBoolean(false);//是否没有数据

    }

    public UiState uiState = new UiState();

    /**
     * Each command wraps an action object constructed with this view model, so the actions read
     * and write its fields directly.
     */
    public BindingCommand typeCommand = new BindingCommand<>(new ShowPopupAction(this));

    public BindingCommand searchCommand = new BindingCommand<>(new ResetPageAction2(this));

    /**
     * Keyword edits go to SearchTextWatcher, which also holds this view model.
     */
    public TextViewBindingAdapter.OnTextChanged keywordChangedListener = new SearchTextWatcher(this);

    public BindingCommand orderCommand = new BindingCommand<>(new PageIncrementAction(this));

    public BindingCommand clearCommand = new BindingCommand<>(new SearchClearAction(this));

    public BindingCommand backCommand = new BindingCommand<>(new FinishAction(this));

    /**
     * 获取搜索列表
     */
    public void loadSearchList() {

        JSONObject jsonobject = new JSONObject();

        //发送网络请求
        try {

            // Seconds since the epoch; the same value goes into both the body and the signed
            // string.
            long timestamp = System.currentTimeMillis() / 1000;

            jsonobject.put("keyword", keyword);
            jsonobject.put("orderby", orderBy);
            jsonobject.put("page", page);
            jsonobject.put("sessKey", UserManager.getSessKey());
            jsonobject.put("timestamp", timestamp);
            jsonobject.put("type", searchType);
            jsonobject.put("uid", UserManager.getUId());
            jsonobject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign input joins only sessKey, timestamp, uid and ver as name-value pairs with
            // no separators; for sessKey k, timestamp 100, uid 7 and ver 3 it is
            // sessKeyktimestamp100uid7ver3, so keyword, orderby, page and type are outside it.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("sessKey" + UserManager.getSessKey());
            stringBuffer.append("timestamp" + timestamp);
            stringBuffer.append("uid" + UserManager.getUId());
            stringBuffer.append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonobject.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is sent as application/json; the three RxUtils transformers are applied in this
        // order before HomeListObserver, built with this view model, receives the response.
        RetrofitClient.getInstance().create(ApiService.class).getSearchList(RequestBody.create(MediaType.parse("application/json"), jsonobject.toString()))
                .compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new HomeListObserver(this));
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {

        // Both null checks make repeat calls reuse the existing list and adapter, and add no
        // second item decoration.
        if (items == null) {
            items = new ArrayList<>();
        }

        if (adapter == null) {

            adapter = new com.wenld.multitypeadapter.c_2();
            adapter.a(MultiTypeEntity.HomeItem2.class, new TaskItemDelegate());
            adapter.a(MultiTypeEntity.NoMoreType.class, new NoMoreAdapter());
            adapter.a(MultiTypeEntity.EmptyType.class, new EmptyItemDelegate());

            // Two columns; HomeSpanSizeLookup decides how many of the two each row spans.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            manager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
            binding.recyclerView.setLayoutManager(manager);
            // The m_12px dimension is passed to ItemDecoration as the gap, together with the
            // column count 2.
            int space = context.getResources().getDimensionPixelSize(R.dimen.m_12px);
            binding.recyclerView.addItemDecoration(new ItemDecoration(space, 2));
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
