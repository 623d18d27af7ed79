/*
 * Drives a ranking screen. items holds one RankItemViewModel per row, bound through itemBinding to
 * the item_rank_list layout, and tabState exposes four observable flags for refresh, failure, data
 * and empty states. The four tab commands each wrap an action holding this model, and dataType
 * selects which ranking loadRankList asks for. loadRankList posts a signed JSON body and hands the
 * response to RankListResponseObserver while the context's lifecycle allows it. onDestroy clears
 * items and then sets both items and tabState to null, so nothing may use them afterwards.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.graphics.Typeface;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.RankBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RankListViewModel extends BaseViewModel {
    public ObservableList<RankItemViewModel> items = new ObservableArrayList<>();
    // binding variable 1 on the rank item layout
    public ItemBinding<RankItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_rank_list);
    RankBinding binding;
    /**
     * Sent as "datatype" in the request body; onCreate resets it to 1, which goes with the bolded
     * first tab.
     */
    public int dataType = 1;
    public TabState tabState = new TabState();
    public BindingCommand tabOneCommand = new BindingCommand<>(new RefreshAction6(this));
    public BindingCommand tabTwoCommand = new BindingCommand<>(new SelectThirdTabAction(this));
    public BindingCommand tabThreeCommand = new BindingCommand<>(new SelectFirstTabAction(this));
    public BindingCommand tabFourCommand = new BindingCommand<>(new TabSwitchAction(this));

    public RankListViewModel(Context context, RankBinding binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts on the first tab: style 1 is Typeface.BOLD, so the first tab is bold and the
        // other two are normal.
        this.dataType = 1;
        this.binding.firstTab.setTypeface(Typeface.defaultFromStyle(1));
        this.binding.thirdTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.binding.secondTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the list before nulling the field removes the rows from anything still
        // observing the list.
        this.items.clear();
        this.items = null;
        this.tabState = null;
    }

    public void loadRankList() {
        JSONObject jsonObject = new JSONObject();
        try {
            long l = System.currentTimeMillis() / 1000L;
            jsonObject.put("datatype", this.dataType);
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", l);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(this.context));
            // The sign covers sessKey, timestamp, uid and ver in that order, each key name
            // followed by its value. For example, sessKey s, timestamp 100, uid 7 and ver v give
            // "sessKeystimestamp100uid7verv". datatype is sent but not signed.
            String str = "sessKey" + UserManager.getSessKey() + "timestamp" + l + "uid" + UserManager.getUId() + "ver" + APKVersionCodeUtils.getVerNo(this.context);
            jsonObject.put("sign", MD5.SimpleEncrypt(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getRankList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(this.context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new RankListResponseObserver(this));
    }

    /**
     * A non-static inner class, so each instance belongs to one RankListViewModel; all four flags
     * start false.
     */
    public class TabState {
        public ObservableBoolean finishRefresh = new ObservableBoolean(false);
        public ObservableBoolean loadFailed = new ObservableBoolean(false);
        public ObservableBoolean hasData = new ObservableBoolean(false);
        public ObservableBoolean noData = new ObservableBoolean(false);
    }
}
