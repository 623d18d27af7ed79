/*
 * Backs the invite-friends screen. onCreate sends a signed request for the invite data, and the
 * reply goes to InviteIndexObserver. bindInviteIndex fills the notice view, royalty texts,
 * statistics, description and friends list from one DataBean. The two tab listeners it installs
 * share selectedTab with showTab, which swaps the list adapter. Each share command wraps an action
 * built with this view model as its owner.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolix.bang.adapter.InviteFriendAdapter;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.InviteBinding;
import com.cynolix.bang.entity.InviteIndexEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.SpanUtils;
import com.cynolix.bang.widget.window.ShareBottomView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class InviteViewModel extends BaseViewModel {
    /**
     * Every command wraps a helper action created with this view model, and the share result
     * callback is built the same way.
     */
    public BindingCommand onWechatClick = new BindingCommand(new ShareAction(this));
    public BindingCommand onTimelineClick = new BindingCommand(new ShareTimelineAction(this));
    public BindingCommand onQqClick = new BindingCommand(new ShareQqAction(this));
    public BindingCommand onCodeClick = new BindingCommand(new ShareCodeAction(this));
    me.shaohui.shareutil.share.ShareListener shareCallback = new ShareResultCallback(this);
    public BindingCommand onRefreshCommand = new BindingCommand(new ReloadAction2(this));
    InviteBinding binding;
    private ShareBottomView shareView;
    InviteIndexEntity inviteIndex;
    /**
     * 0 shows first-level friends and any other value the second level. It starts at 0, so the
     * first bind shows the first tab.
     */
    int selectedTab;

    public InviteViewModel(Context context, InviteBinding binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loading starts as soon as the view model is created.
        loadInviteIndex();
    }

    @Override
    public void onDestroy() {
        // The share sheet reference is dropped before the base class tears down.
        if (shareView != null) {
            shareView = null;
        }
        super.onDestroy();
    }

    /**
     * The body carries sessKey, timestamp, uid and ver, plus a sign field. sign is the MD5 of the
     * key-value pairs joined in that key order with no separators. For example, sessKey "ab",
     * timestamp 100, uid 5 and ver 3 give "sessKeyabtimestamp100uid5ver3".
     */
    public void loadInviteIndex() {
        JSONObject jb = new JSONObject();
        try {
            // The time is in seconds and is read once, so the body and the sign string carry the
            // same value.
            long time = System.currentTimeMillis() / 1000;
            jb.put("sessKey", UserManager.getSessKey());
            jb.put("timestamp", time);
            jb.put("uid", UserManager.getUId());
            jb.put("ver", APKVersionCodeUtils.getVerNo(context));
            String sign = new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + time)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context))
                    .toString();
            String signMD5 = MD5.SimpleEncrypt(sign);
            jb.put("sign", signMD5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getInviteIndex(RequestBody.create(MediaType.parse("application/json"), jb.toString()))
                .compose(RxUtils.bindToLifecycle(context)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new InviteIndexObserver(this));
    }

    /**
     * Expects non-null notice, tongji and shuoming values and at least two royaltyConf entries:
     * index 0 for first-level friends and index 1 for second-level friends.
     */
    final void bindInviteIndex(InviteIndexEntity.DataBean bean) {
        List<View> views = new ArrayList<>();
        // One notice item is inflated per notice entry; an empty list hands the notice view no
        // views.
        for (int i = 0; i < bean.getNotice().size(); i++) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(context)
                    .inflate(com.cynolix.bang.R.layout.review_notice_item, null);
            TextView tv = view.findViewById(R.id.title);
            tv.setText(bean.getNotice().get(i).getTitle());
            views.add(view);
        }
        binding.noticeView.setViews(views);
        binding.tipText.setText(bean.getTip());
        // With rates "10%" and "5%", this builds "一级好友10%,二级好友5%", and each rate is followed by
        // its own #FFA800 colour call.
        SpannableStringBuilder ssb = new SpanUtils()
                .append("一级好友")
                .append(bean.getRoyaltyConf().get(0).getRate())
                .setForegroundColor(Color.parseColor("#FFA800"))
                .append(",二级好友")
                .append(bean.getRoyaltyConf().get(1).getRate())
                .setForegroundColor(Color.parseColor("#FFA800"))
                .create();
        binding.royaltyText.setText(ssb);
        binding.firstRateText.setText("+" + bean.getRoyaltyConf().get(0).getRate());
        binding.secondRateText.setText("+" + bean.getRoyaltyConf().get(1).getRate());
        binding.firstNameText.setText(bean.getRoyaltyConf().get(0).getName());
        binding.secondNameText.setText(bean.getRoyaltyConf().get(1).getName());
        // Friend counts get the suffix "人" and profits get "元".
        binding.todayFriendsText.setText(bean.getTongji().getToday_friends_count() + "人");
        binding.totalFriendsText.setText(bean.getTongji().getTotal_friends_count() + "人");
        binding.todayProfitText.setText(bean.getTongji().getToday_profit() + "元");
        binding.totalProfitText.setText(bean.getTongji().getTotal_profitt() + "元");
        // Each "<br>" becomes a blank line, so "a<br>b" shows as a, an empty line, then b.
        String info = bean.getShuoming().replaceAll("<br>", "\n\n");
        binding.descriptionText.setText(info);
        // The layout manager is set before showTab attaches the first adapter.
        binding.friendList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        showTab(bean);
        // Both listeners capture this bean, so switching tabs re-renders without a new request.
        binding.firstFriendsTab.setOnClickListener(new InviteFriendTabOneListener(this, bean));
        binding.secondFriendsTab.setOnClickListener(new InviteFriendTabTwoListener(this, bean));
    }

    /**
     * Marks exactly one tab as selected and attaches a new adapter on every call, built from
     * friends_one for tab 0 and friends_tow otherwise.
     */
    final void showTab(InviteIndexEntity.DataBean bean) {
        if (selectedTab == 0) {
            binding.firstFriendsTab.setSelected(true);
            binding.secondFriendsTab.setSelected(false);
            InviteFriendAdapter adapter = new InviteFriendAdapter(context, bean.getFriends_one());
            binding.friendList.setAdapter(adapter);
        } else {
            binding.firstFriendsTab.setSelected(false);
            binding.secondFriendsTab.setSelected(true);
            InviteFriendAdapter adapter = new InviteFriendAdapter(context, bean.getFriends_tow());
            binding.friendList.setAdapter(adapter);
        }
    }
}
