/*
 * Backs the "mine" screen: it holds its MineBinding, click commands and UI flags. loadUserIndex
 * sends a signed JSON request for the user index, and the response goes to UserIndexObserver.
 * bindUserInfo writes userIndex into the views, so userIndex must be set before it is called.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.MineBinding;
import com.cynolix.bang.entity.UserIndexEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UserIndexViewModel extends BaseViewModel {
    //界面状态观察
    public UiFlags flags = new UiFlags();
    /**
     * Package-private so code in this package, such as the observer, can read or set it.
     * bindUserInfo renders whatever it holds.
     */
    UserIndexEntity userIndex;
    /**
     * Each command wraps an action built with this view model. Field names and action classes are
     * paired exactly as written here.
     */
    public BindingCommand onAvatarClick = new BindingCommand<>(new RefreshAction5(this));
    public BindingCommand onWithdrawClick = new BindingCommand<>(new MyInfoAction(this));
    public BindingCommand onBalanceClick = new BindingCommand<>(new OpenVipAction(this));
    public BindingCommand onEarningsClick = new BindingCommand<>(new OpenTaskManagerAction(this));
    public BindingCommand onNameClick = new BindingCommand<>(new InviteFriendsAction(this));
    public BindingCommand onMessageClick = new BindingCommand<>(new ReportWebAction(this));
    public BindingCommand onUidClick = new BindingCommand<>(new BlacklistWebAction(this));
    public BindingCommand onTaskClick = new BindingCommand<>(new OpenContactAction(this));
    public BindingCommand onSettingsClick = new BindingCommand<>(new OpenHelpAction(this));
    public BindingCommand onRechargeClick = new BindingCommand<>(new OpenSettingCommand(this));
    public BindingCommand onOrderClick = new BindingCommand<>(new OpenWithdrawAction(this));
    public BindingCommand onHelpClick = new BindingCommand<>(new OpenMsgCenterAction(this));
    private MineBinding binding;

    public UserIndexViewModel(Context context, MineBinding mineBinding) {
        super(context);
        this.binding = mineBinding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy, flags is null, so nothing may read it from then on.
        flags = null;
    }

    /**
     * 绑定用户信息
     */
    final void bindUserInfo() {
        // A null index or null data skips every view update. getUser() is not checked, so data
        // must include a user.
        if (userIndex != null && userIndex.getData() != null) {
            binding.tvUsername.setText(userIndex.getData().getUser().getUsername());
            binding.tvUid.setText("UID：" + userIndex.getData().getUser().getId());
            binding.tvUserMoney.setText(userIndex.getData().getUser().getUser_money());
            binding.tvIncome.setText("今日到账:" + userIndex.getData().getDay_obtain_money() + "\t\t待审核金额:" + userIndex.getData().getExpect_money());
            // The badge shows only for a non-empty count other than "0". For example, "3" shows
            // "3", while "0" or "" hides it.
            if (!TextUtils.isEmpty(userIndex.getData().getMessage_amount()) && !"0".equals(userIndex.getData().getMessage_amount())) {
                binding.tvMessageCount.setVisibility(View.VISIBLE);
                binding.tvMessageCount.setText(userIndex.getData().getMessage_amount());
            } else {
                binding.tvMessageCount.setVisibility(View.GONE);
            }
            // The placeholder image is used both while loading and on error. Disk caching keeps
            // the transformed resource.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            RequestBuilder<Drawable> builder = Glide.with(context).load(userIndex.getData().getUser().getFace()).apply(options);
            builder.thumbnail(0.5F);
            builder.into(binding.ivAvatar);

            // Two images show privilege. A value of 1 or 3 marks the icon as held, and 2 or 3
            // marks the label as held, like two bits. Values outside 0 to 3 leave both images as
            // they were.
            switch (userIndex.getData().getUser().getPrivilege()) {
                case 0:
                    binding.ivPrivilegeIcon.setImageResource(R.mipmap.ic_vip_dr_no);
                    binding.ivPrivilegeLabel.setImageResource(R.mipmap.ic_vip_sr_no);
                    break;
                case 1:
                    binding.ivPrivilegeIcon.setImageResource(R.mipmap.ic_vip_dr_have);
                    binding.ivPrivilegeLabel.setImageResource(R.mipmap.ic_vip_sr_no);
                    break;
                case 2:
                    binding.ivPrivilegeIcon.setImageResource(R.mipmap.ic_vip_dr_no);
                    binding.ivPrivilegeLabel.setImageResource(R.mipmap.ic_vip_sr_have);
                    break;
                case 3:
                    binding.ivPrivilegeIcon.setImageResource(R.mipmap.ic_vip_dr_have);
                    binding.ivPrivilegeLabel.setImageResource(R.mipmap.ic_vip_sr_have);
                    break;
                default:
                    break;
            }

        }
    }

    public void loadUserIndex() {
        JSONObject obj = new JSONObject();
        try {
            // The timestamp is in seconds, and the same value is used both as the field and in the
            // signature.
            long timestamp = System.currentTimeMillis() / 1000L;
            obj.put("sessKey", UserManager.getSessKey());
            obj.put("timestamp", timestamp);
            obj.put("uid", UserManager.getUId());
            obj.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The signature is MD5.SimpleEncrypt of key-and-value pairs joined in a fixed order:
            // sessKey, timestamp, uid, ver. For timestamp 100 the string contains "timestamp100".
            // Reordering the appends changes the signature.
            obj.put("sign", MD5.SimpleEncrypt(new StringBuffer().append("sessKey" + UserManager.getSessKey()).append("timestamp" + timestamp).append("uid" + UserManager.getUId()).append("ver" + APKVersionCodeUtils.getVerNo(context)).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        // The response passes through the three RxUtils transformers in this order before
        // UserIndexObserver receives it.
        RetrofitClient.getInstance().create(ApiService.class).getUserIndex(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new UserIndexObserver(this));
    }


    /**
     * UI状态
     */
    public class UiFlags {
        /**
         * All flags start false.
         */
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        public ObservableBoolean showEmpty = new ObservableBoolean(false);
        public ObservableBoolean loadFailed = new ObservableBoolean(false);
        public ObservableBoolean loadSucceeded = new ObservableBoolean(false);
    }

}
