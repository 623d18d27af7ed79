/*
 * Backs the home screen. initAdapter sets up a two-column RecyclerView over items. loadHomeIndex
 * and loadHomeList post signed JSON requests whose replies go to HomeIndexObserver and
 * HomeListObserver2. The helper methods turn the stored homeData into a header item, a
 * version-update dialog and a pop-up ad. initAdapter must run before buildHomeItems, because items
 * is created only there. onDestroy nulls flags, adapter and items, so none of these methods may be
 * used afterwards.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.cynolix.bang.R;
import com.cynolix.bang.adapter.EmptyItemDelegate;
import com.cynolix.bang.adapter.HomeHeaderDelegate;
import com.cynolix.bang.adapter.NoMoreAdapter;
import com.cynolix.bang.adapter.TaskItemDelegate;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.Constants;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.bus.RxBus;
import com.cynolix.bang.databinding.RefreshBaseBinding;
import com.cynolix.bang.entity.HomeIndexEntity;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.widget.ItemDecoration;
import com.cynolix.bang.widget.alert.CustomAlertView;
import com.cynolix.bang.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HomeViewModel extends BaseViewModel {

    /**
     * Its recyclerView is configured once by initAdapter.
     */
    RefreshBaseBinding binding;
    /**
     * Starts at 1; loadHomeList sends it as page and never changes it.
     */
    public int page = 1;
    /**
     * Sent unchanged as orderby by loadHomeList.
     */
    public int orderBy = 1;
    /**
     * Created lazily by showVersionDialog and then reused, so the update prompt is built at most
     * once per view model until onDestroy clears it.
     */
    SimpleDialog updateDialog;
    /**
     * Observable UI flags; set to null in onDestroy.
     */
    public HomeViewModel.StateFlags flags = new HomeViewModel.StateFlags();
    public BindingCommand topAdsCommand =
            new BindingCommand<>(new ReloadListAction(this));
    public BindingCommand openMessageCommand =
            new BindingCommand<>(new IncrementPageAction(this));
    public HomeViewModel(Context context, RefreshBaseBinding binding) {
        super(context);
        this.binding = binding;
    }

    /********************************************* Lifecycle Methods Start **************************************************/
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point flags, adapter and items are null, so any later call that reads them
        // throws NullPointerException.
        flags = null;
        if (adapter != null) {
            adapter = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        // A dialog that is still showing is dismissed before its reference is dropped.
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            updateDialog = null;
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Every String posted on the default RxBus reaches VipIntentConsumer, which is built with
        // this view model.
        RxBus.getDefault().toObservable(String.class).subscribe(new VipIntentConsumer(this));
    }

    @Override
    public void removeRxBus() {
        // The shared default bus is reset before the base class removes its own registrations.
        RxBus.getDefault().reset();
        super.removeRxBus();
    }
    /********************************************* Lifecycle Methods End **************************************************/


    /********************************************* Observable Events Start **************************************************/


    public class StateFlags {
        /**
         * All five flags start false and are meant to be observed by the layout bindings.
         */
        public ObservableBoolean dataLoaded = new ObservableBoolean(false);
        public ObservableBoolean showEmpty = new ObservableBoolean(false);
        public ObservableBoolean loadFailed = new ObservableBoolean(false);
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        public ObservableBoolean finishLoadMore = new ObservableBoolean(false);
    }


    /********************************************* Observable Events End **************************************************/

    HomeIndexEntity homeData;
    /**
     * Counts confirm taps on the update dialog; UpdateDownloadClickListener starts a download only
     * while the count is 0.
     */
    int downloadClickCount;

    /********************************************* Network requests Start **************************************************/

    final void showPopAd() {
        // The ad appears only if every link from homeData down to pop is non-null, open equals "1"
        // and Constants.isShowHomeAction is false; an open of "0" or "" shows nothing.
        if (homeData != null && homeData.getData() != null && homeData.getData().getPop() != null && !TextUtils.isEmpty(homeData.getData().getPop().getOpen()) && "1".equals(homeData.getData().getPop().getOpen()) && !Constants.isShowHomeAction) {
            CustomAlertView customAlertView = new CustomAlertView(context, 14, homeData.getData().getPop().getImage(), homeData.getData().getPop().getUrl(), null);
            customAlertView.show();
        }
    }

    final void buildHomeItems() {
        // Clears the list first, so after this call items holds only the one HomeItem1 built from
        // homeData's data. Throws if initAdapter has not run yet or if homeData or its data is
        // null.
        items.clear();
        MultiTypeEntity.HomeItem1 homeItem1 = new MultiTypeEntity.HomeItem1();
        homeItem1.setTop_ads(homeData.getData().getTop_ads());
        homeItem1.setCagegory(homeData.getData().getCagegory());
        homeItem1.setNotice(homeData.getData().getNotice());
        homeItem1.setMessage_amount(homeData.getData().getMessage_amount());
        homeItem1.setFree_give_open(homeData.getData().getFree_give_open());
        homeItem1.setFree_give_slogan(homeData.getData().getFree_give_slogan());
        homeItem1.setQr_code_url(homeData.getData().getQr_code_url());
        items.add(homeItem1);
    }


    /**
     * Only a have_version of exactly 1 prompts. Unlike showPopAd, this assumes homeData and its
     * data are non-null.
     */
    final void showVersionDialog() {
        //通知更新
        if (homeData.getData().getHave_version() == 1) {
            // After a dismiss the dialog is not shown again by this method, because updateDialog
            // stays non-null until onDestroy.
            if (updateDialog == null) {
                updateDialog = new SimpleDialog(context).initView(1, homeData.getData().getVersion_no(), homeData.getData().getVersion_content());
                // Confirm goes to UpdateDownloadClickListener to download; cancel only dismisses.
                updateDialog.setConfirmClickListener(new UpdateDownloadClickListener(this));
                updateDialog.setCancelClickListener(new DismissDialogClickListener(this));
                updateDialog.show();
            }
        }
    }

    /**
     * Makes no request: it only registers TypeSelectListener on the header delegate.
     */
    public void loadBanners() {
        homeItemModel.setIndexListener(new TypeSelectListener(this));
    }

    /**
     * Posts the signed index request; the reply is stored and used by HomeIndexObserver.
     */
    public void loadHomeIndex() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unix seconds; the same value goes into both the body and the sign.
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", currentTimeStamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The keys are joined to their values in this order, for example sessKey "ab",
            // timestamp 12345, uid "7" and ver "3" give "sessKeyabtimestamp12345uid7ver3".
            StringBuffer sb = new StringBuffer();
            sb.append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeStamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // HomeIndexObserver receives this view model.
        RetrofitClient.getInstance().create(ApiService.class)
                .getHomeIndex(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new HomeIndexObserver(this));
    }

    /**
     * Sends page and orderBy as they are; callers change those fields before calling this.
     */
    public void loadHomeList() {
        JSONObject jsonObject = new JSONObject();
        try {
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            jsonObject.put("orderby", orderBy);
            jsonObject.put("page", page);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", currentTimeStamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign string is the same four-field string as in loadHomeIndex; orderby and page
            // are sent but left out of it.
            StringBuffer sb = new StringBuffer();
            sb.append("sessKey" + UserManager.getSessKey()).append("timestamp" + currentTimeStamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // HomeListObserver2, given this view model, handles the page reply.
        RetrofitClient.getInstance().create(ApiService.class)
                .getHomeList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new HomeListObserver2(this));
    }
    /********************************************* Network requests End **************************************************/

    List<Object> items;
    /**
     * Created once in initAdapter and nulled in onDestroy.
     */
    com.wenld.multitypeadapter.c_2 adapter;
    /**
     * Registered for HomeItem1 in initAdapter and given its index listener by loadBanners.
     */
    public HomeHeaderDelegate homeItemModel = new HomeHeaderDelegate();
    public void initAdapter() {

        //初始化集合
        if (items == null) {
            items = new ArrayList<>();
        }
        // This guard makes repeat calls reuse the adapter and skip the layout setup, so the item
        // decoration and the listener are not added twice.
        if (adapter == null) {
            adapter = new com.wenld.multitypeadapter.c_2();
            adapter.a(MultiTypeEntity.HomeItem1.class, homeItemModel);
            adapter.a(MultiTypeEntity.HomeItem2.class, new TaskItemDelegate());
            adapter.a(MultiTypeEntity.NoMoreType.class, new NoMoreAdapter());
            adapter.a(MultiTypeEntity.EmptyType.class, new EmptyItemDelegate());


            // Two spans per row; HomeSpanSizeLookup2 returns how many spans each position takes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(new HomeSpanSizeLookup2(this));
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            // The spacing is read in pixels from the m_12px dimension and passed with size 1 to
            // ItemDecoration.
            int space = context.getResources().getDimensionPixelSize(R.dimen.m_12px);
            int size = 1;
            binding.recyclerView.addItemDecoration(new ItemDecoration(space, size));
            binding.recyclerView.setAdapter(adapter);

            // Runs only on the first call, together with adapter creation.
            loadBanners();
        }
    }

}
