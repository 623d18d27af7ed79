/*
 * Backs the task manager screen with the user's index data. onCreate calls requestUserIndex, and
 * so does each refresh_money message while registered. requestUserIndex posts a signed JSON body
 * and hands the string response to UserInfoObserver. bindUserInfo fills the username, uid, release
 * money, tool count, privilege badges, upgrade layout and avatar from the package-visible
 * userIndex field. It draws nothing while that field or its data is null.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.bus.Messenger;
import com.cynolix.bang.databinding.ActivityTaskManagerBinding;
import com.cynolix.bang.entity.UserIndexEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.TaskManagerActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskManagerViewModel extends BaseViewModel {

    public BindingCommand refreshCommand = new BindingCommand<>(new VipCentreAction(this));
    public BindingCommand recallCommand = new BindingCommand<>(new OpenRechargeAction(this));
    public BindingCommand withdrawCommand = new BindingCommand<>(new OpenInvestAction(this));
    public BindingCommand helpCommand = new BindingCommand<>(new OpenPayRefreshAction(this));

    private ActivityTaskManagerBinding binding;
    private TaskManagerActivity activity;

    UserIndexEntity userIndex;

    public TaskManagerViewModel(Context context) {
        super(context);
        activity = (TaskManagerActivity) context;
        // The context must be a TaskManagerActivity with an ActivityTaskManagerBinding, or these
        // casts throw.
        binding = (ActivityTaskManagerBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The index is fetched once when the screen is created, and after that only on
        // refresh_money.
        requestUserIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registered with the context as the key, which removeRxBus passes to unregister.
        Messenger.getDefault().register(context, "refresh_money", new TaskManagerRefreshAction(this));
    }

    @Override
    public void removeRxBus() {
        // Unlike registerRxBus, this does not call the superclass method.
        Messenger.getDefault().unregister(context);
    }

    final void bindUserInfo() {
        if (null != userIndex && userIndex.getData() != null) {
            binding.tvUsername.setText(userIndex.getData().getUser().getUsername());
            binding.tvUid.setText("UID：" + userIndex.getData().getUser().getId());
            binding.tvReleaseMoney.setText(userIndex.getData().getUser().getRelease_money());
            binding.tvToolAmount.setText("置顶次数:" + userIndex.getData().getUser().getTool_amount() + "次");
            // Privilege 1 lights the first badge, 2 the second and 3 both. Only 3 hides the
            // upgrade layout. Values outside 0 to 3 leave the badges and layout as they were.
            switch (userIndex.getData().getUser().getPrivilege()) {
                case 0:
                    binding.ivFirstPrivilege.setImageResource(R.mipmap.ic_vip_dr_no);
                    binding.ivSecondPrivilege.setImageResource(R.mipmap.ic_vip_sr_no);
                    binding.layoutUpgrade.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.ivFirstPrivilege.setImageResource(R.mipmap.ic_vip_dr_have);
                    binding.ivSecondPrivilege.setImageResource(R.mipmap.ic_vip_sr_no);
                    binding.layoutUpgrade.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.ivFirstPrivilege.setImageResource(R.mipmap.ic_vip_dr_no);
                    binding.ivSecondPrivilege.setImageResource(R.mipmap.ic_vip_sr_have);
                    binding.layoutUpgrade.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.ivFirstPrivilege.setImageResource(R.mipmap.ic_vip_dr_have);
                    binding.ivSecondPrivilege.setImageResource(R.mipmap.ic_vip_sr_have);
                    binding.layoutUpgrade.setVisibility(View.GONE);
                    break;
            }
            // The placeholder shows while loading and on error. RESOURCE stores the decoded
            // resource on disk rather than the original data.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context)
                    .load(userIndex.getData().getUser().getFace()).apply(requestOptions);
            requestBuilder.thumbnail(0.5f);
            requestBuilder.into(binding.ivAvatar);
        }
    }

    /**
     * Builds a JSON body with sessKey, timestamp, uid and ver, adds a sign over those same values,
     * then posts it to getUserIndex.
     */
    public void requestUserIndex() {
        JSONObject obj = new JSONObject();
        try {
            // Whole seconds: 1,700,000 ms becomes 1700. The same value goes into the body and the
            // sign, so the two match.
            long ts = System.currentTimeMillis() / 1000;

            obj.put("sessKey", UserManager.getSessKey());
            obj.put("timestamp", ts);
            obj.put("uid", UserManager.getUId());
            obj.put("ver", APKVersionCodeUtils.getVerNo(context));

            // Each key is joined to its value with no separator, in the fixed order sessKey,
            // timestamp, uid, ver. With timestamp 1000, uid 42 and ver 3 the string is the session
            // part followed by timestamp1000uid42ver3, and MD5.SimpleEncrypt hashes that text.
            StringBuilder sb = new StringBuilder();
            sb.append("sessKey" + UserManager.getSessKey());
            sb.append("timestamp" + ts);
            sb.append("uid" + UserManager.getUId());
            sb.append("ver" + APKVersionCodeUtils.getVerNo(context));
            String sign = MD5.SimpleEncrypt(sb.toString());
            obj.put("sign", sign);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        // The call is composed with the RxUtils lifecycle, scheduler and exception transformers in
        // that order before UserInfoObserver receives the response.
        RetrofitClient.getInstance().create(ApiService.class).getUserIndex(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new UserInfoObserver(this));
    }
}
