/*
 * Backs the VIP centre screen. loadPrivilege posts a signed request and hands the reply to
 * VipCentreObserver, and bindVipData turns the stored vipData into banner pages plus two privilege
 * lists. VipBannerHolder draws each banner page; for entries with status 0, its action view opens
 * the VIP payment screen through VipPayClickListener. leftList and rightList hold the contents of
 * the first and second data entries, and uiState carries loading, done and failed flags for the
 * layout.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.databinding.BannerListBinding2;
import com.cynolix.bang.entity.VIPCentreEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.VIPCentreActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.widget.mzbanner.holder.MZViewHolder;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class VipCentreViewModel extends BaseViewModel {
    private VIPCentreActivity activity;
    public ObservableList<VipItemViewModel> leftList = new ObservableArrayList<>();
    public ObservableList<VipItemViewModel> rightList = new ObservableArrayList<>();
    public ItemBinding<VipItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_vip_centre);
    public VipUiState uiState = new VipUiState();
    /**
     * The server reply, shared with the banner holders and VipPayClickListener. bindVipData does
     * nothing while it, or its data list, is null.
     */
    VIPCentreEntity vipData;
    BannerListBinding2 binding;

    public VipCentreViewModel(Context context) {
        super(context);
        activity = (VIPCentreActivity) context;
        // The context must be a VIPCentreActivity. Its binding supplies the banner view and the
        // emptyText label.
        binding = (BannerListBinding2) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // uiState is dropped on destroy, so nothing may read it afterwards.
        uiState = null;
    }

    final void bindVipData() {
        if (vipData != null && vipData.getData() != null) {
            // Banner pages do not wrap around and show no indicator. There is one page per data
            // entry, built by the holder that BannerHolderCreator supplies.
            binding.bannerView.setCanLoop(false);
            binding.bannerView.setIndicatorVisible(false);
            binding.bannerView.setPages(vipData.getData(), new BannerHolderCreator(this));
            binding.bannerView.start();
            binding.bannerView.addPageChangeListener(new VipPageChangeListener(this));
            // The lists need at least two entries: entry 0 fills the title and leftList, and entry
            // 1 fills rightList. With fewer entries the banner still shows, but the title and both
            // lists keep their previous contents.
            if (vipData.getData().size() >= 2) {
                binding.emptyText.setText(vipData.getData().get(0).getTitle());
                // Each list is cleared before refilling, so repeated binds do not duplicate rows.
                leftList.clear();
                for (int i = 0; i < vipData.getData().get(0).getContent().size(); i++) {
                    // Each item gets one content element plus the list size and its own index. For
                    // example, a content of 3 elements gives indexes 0, 1 and 2, each with size 3.
                    leftList.add(new VipItemViewModel(context, vipData.getData().get(0).getContent().get(i), vipData.getData().get(0).getContent().size(), i));
                }
                rightList.clear();
                for (int i = 0; i < vipData.getData().get(1).getContent().size(); i++) {
                    rightList.add(new VipItemViewModel(context, vipData.getData().get(1).getContent().get(i), vipData.getData().get(1).getContent().size(), i));
                }
            }
        }
    }

    public void loadPrivilege() {
        activity.showDialog();
        JSONObject json = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("sessKey", UserManager.getSessKey());
            json.put("timestamp", timestamp);
            json.put("uid", UserManager.getUId());
            json.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer sb = new StringBuffer();
            // Only sessKey, timestamp, uid and ver go into the sign, each as name then value,
            // using the same timestamp as the body.
            sb.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            json.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getUserPrivilege(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new VipCentreObserver(this));
    }

    private void setRightDrawable(TextView textView, int resId) {
        Drawable img = activity.getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first. Without this the icon would have empty bounds and not show.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        // The icon goes in the right slot only; the other three slots are cleared.
        textView.setCompoundDrawables(null, null, img, null);
    }

    public class VipUiState {
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean done = new ObservableBoolean(false);
        public ObservableBoolean failed = new ObservableBoolean(false);

        public VipUiState() {

        }
    }

    /**
     * Builds one banner page per data entry. createView inflates banner_item_tab and caches its
     * views in fields, so onBind must run on a holder whose createView has already run.
     */
    class VipBannerHolder implements MZViewHolder<VIPCentreEntity.DataBean> {
        // Outer view model, used by VipPayClickListener
        final VipCentreViewModel viewModel = VipCentreViewModel.this;
        private TextView nameView;
        private TextView usernameView;
        private TextView statusView;
        private TextView actionView;
        private ImageView avatarView;

        public VipBannerHolder() {
        }

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_tab, null);
            nameView = (TextView) view.findViewById(R.id.name);
            usernameView = (TextView) view.findViewById(R.id.username);
            statusView = (TextView) view.findViewById(R.id.status);
            actionView = (TextView) view.findViewById(R.id.action);
            avatarView = (ImageView) view.findViewById(R.id.avatar);
            return view;
        }

        @Override
        public void onBind(Context context, int i, VIPCentreEntity.DataBean dataBean) {
            nameView.setText(dataBean.getName());
            usernameView.setText(dataBean.getUsername());
            statusView.setText(dataBean.getStatus_name());
            // The placeholder covers both loading and failed loads, and only the transformed
            // resource is cached on disk.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
            com.bumptech.glide.RequestBuilder<Drawable> thumbRequest = com.bumptech.glide.Glide.with(context).load(dataBean.getFace()).apply(options);
            thumbRequest.thumbnail(0.5f);
            thumbRequest.into(avatarView);
            // Status 0 shows the action view and the "no" icon; any other status hides it and
            // shows the "have" icon. A privilege_val of 1 picks the dr icon, and every other value
            // picks the sr icon.
            if (dataBean.getStatus() == 0) {
                actionView.setVisibility(View.VISIBLE);
                if (dataBean.getPrivilege_val() == 1) {
                    setRightDrawable(usernameView, R.mipmap.ic_vip_dr_no);
                } else {
                    setRightDrawable(usernameView, R.mipmap.ic_vip_sr_no);
                }
            } else{
                actionView.setVisibility(View.GONE);
                if (dataBean.getPrivilege_val() == 1) {
                    setRightDrawable(usernameView, R.mipmap.ic_vip_dr_have);
                } else {
                    setRightDrawable(usernameView, R.mipmap.ic_vip_sr_have);
                }
            }
            // The listener is attached on every bind, even when the action view is hidden.
            // VipPayClickListener checks for status 0 again before acting.
            actionView.setOnClickListener(new VipPayClickListener(this, dataBean));
        }
    }

}
