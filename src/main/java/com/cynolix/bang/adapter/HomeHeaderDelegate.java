/*
 * Binds the home page header row: an ad banner, an unread-message badge, shortcut entries,
 * category labels, a scrolling notice list, three tab buttons and a share entry. Each bind creates
 * fresh click listeners that receive this delegate and the item. The banner view from the latest
 * bind is kept in a field, so the host can later start or pause it through startBanner and
 * pauseBanner.
 */
package com.cynolix.bang.adapter;

import android.content.Context;
import android.databinding.ObservableArrayMap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.entity.HomeIndexEntity;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.widget.LineBreakLayoutCate;
import com.cynolix.bang.widget.QuickReportMarqueeView;
import com.cynolix.bang.widget.mzbanner.MZBannerView;
import com.cynolix.bang.widget.mzbanner.holder.MZViewHolder;
import com.wenld.multitypeadapter.a.b_2;
import com.wenld.multitypeadapter.a.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeHeaderDelegate extends b_2<MultiTypeEntity.HomeItem1> {

    /**
     * Set only inside a(), so startBanner and pauseBanner do nothing until the header has been
     * bound once.
     */
    private MZBannerView bannerView;
    OnIndexSelectedListener indexListener;

    public interface OnIndexSelectedListener{
        void onTabSelected(int index);
    }

    public void startBanner(){
        if (bannerView != null){
            bannerView.start();
        }
    }

    public void pauseBanner(){
        if (bannerView != null){
            bannerView.pause();
        }
    }

    public void setIndexListener(OnIndexSelectedListener listener) {
        this.indexListener = listener;
    }

    /**
     * createView must run before onBind, because onBind loads into the image view that createView
     * stores.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the layout's root layout params are not applied
            // against a container.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_2, null);
            imageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            // Each page shows the image at the given address, with a default picture until it has
            // loaded.
            com.bumptech.glide.Glide.with(context).load(url).apply(new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.bg_default_image))
                    .into(imageView);
        }
    }

    @Override
    public void a(@NonNull e_2 holder, @NonNull MultiTypeEntity.HomeItem1 item, int position) {
        bannerView = holder.a(R.id.banner);
        // 图片地址 -> 跳转地址
        ObservableArrayMap<String, String> topAds =  new ObservableArrayMap<>();
        for (HomeIndexEntity.DataBean.TopAdsBean bean : item.getTop_ads()){
            if (bean.getUrl() == null){
                topAds.put(bean.getImage(), "");
            }else {
                topAds.put(bean.getImage(), bean.getUrl());
            }
        }
        // With no ads the banner keeps whatever the layout or a previous bind left in it; the
        // badge, categories, notices, tabs and share entry are still bound.
        if (!topAds.isEmpty()){
            // The page list follows the map's own iteration order. Its entries are the keys that
            // the click listener also receives.
            final List<String> keys = new ArrayList<>();
            for (Map.Entry<String, String> entry : topAds.entrySet()){
                keys.add(entry.getKey());
            }

            bannerView.setBannerPageClickListener(new BannerClickListener(this, topAds, keys));
            // Looping and the page indicator are turned on only for two or more pages. A single ad
            // shows as a still page with no dots.
            if (keys.size()>1){
                bannerView.setCanLoop(true);
                bannerView.setIndicatorVisible(true);
            }else {
                bannerView.setCanLoop(false);
                bannerView.setIndicatorVisible(false);
            }
            bannerView.setPages(keys, new BannerHolderCreator(this));
            bannerView.start();
        }

        TextView messageNumTv = holder.a(R.id.msg_number);
        // The badge is hidden both for an empty count and for the text "0". For example, "3" is
        // shown and "0" is hidden.
        if (TextUtils.isEmpty(item.getMessage_amount()) || "0".equals(item.getMessage_amount())){
            messageNumTv.setVisibility(View.GONE);
        }else {
            messageNumTv.setVisibility(View.VISIBLE);
            messageNumTv.setText(item.getMessage_amount());
        }
        // The listener is attached even while the badge is hidden.
        messageNumTv.setOnClickListener(new MsgCenterClickListener(this));

        View messageCenterEntry = holder.a(R.id.msg_center_entry);
        messageCenterEntry.setOnClickListener(new MsgCenterEntryClickListener(this));

        View qcShortcut = holder.a(R.id.invite_friend_entry);
        qcShortcut.setOnClickListener(new HomeShortcutClickListener(this));

        LineBreakLayoutCate cateLayout = holder.a(R.id.category_layout);
        cateLayout.setCateLables(item.getCagegory());
        cateLayout.setOnCertainButtonClickListener(new TaskCategoryClickListener(this,cateLayout,item));

        QuickReportMarqueeView marqueeView = holder.a(R.id.marqueeView);
        List<View> views = new ArrayList<>();
        // Builds one notice view per notice. Each view's listener gets the notice's index, so a
        // tap can be traced back to the matching entry in item.getNotice().
        for (int index=0; index<item.getNotice().size(); index++){
            ViewGroup noticeView = (ViewGroup)LayoutInflater.from(marqueeView.getContext()).inflate(R.layout.banner_notice,null);
            TextView timeTv = noticeView.findViewById(R.id.time);
            TextView titleTv = noticeView.findViewById(R.id.title);
            timeTv.setText(item.getNotice().get(index).getTimed());
            titleTv.setText(item.getNotice().get(index).getTitle());
            noticeView.setOnClickListener(new NoticeClickListener(this,item,index));
            views.add(noticeView);
        }

        // The notice views built in this bind are passed to the marquee as one list.
        marqueeView.setViews(views);

        TextView highSalaryTv = holder.a(R.id.tv_high_salary);
        TextView newTaskTv = holder.a(R.id.tv_new_task);
        TextView fastJioinTv = holder.a(R.id.tv_fast_join);
        // Every tab listener receives all three tab views, so whichever tab is tapped can update
        // the other two.
        highSalaryTv.setOnClickListener(new FirstTabClickListener(this, highSalaryTv, newTaskTv, fastJioinTv));
        newTaskTv.setOnClickListener(new SecondTabClickListener(this, highSalaryTv, newTaskTv, fastJioinTv));
        fastJioinTv.setOnClickListener(new ThirdTabClickListener(this, highSalaryTv, newTaskTv, fastJioinTv));

        RelativeLayout shareCodeEntry = holder.a(R.id.share_code_entry);
        // The entry is shown, with its slogan, only when the flag equals 1. Any other value hides
        // it. The click listener is set in both cases.
        if (item.getFree_give_open() == 1){
            shareCodeEntry.setVisibility(View.VISIBLE);
            holder.a(R.id.share_code_title,item.getFree_give_slogan());
        }else {
            shareCodeEntry.setVisibility(View.GONE);
        }
        shareCodeEntry.setOnClickListener(new ShareCodeClickListener(this,item));
    }

    @Override
    @NonNull
    public int b() {
        return R.layout.item_homeheader;
    }
}
