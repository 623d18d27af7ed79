/*
 * Fills invite-list rows for two kinds of friend bean, showing name, reward, registration time and
 * avatar.
 */
package com.cynolix.bang.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.entity.InviteIndexEntity;

import java.util.List;

public class InviteFriendAdapter extends BaseRecyclerAdapter {

    public InviteFriendAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_invite_friend;
    }

    /**
     * Both bean types fill the row the same way. For any other item type the row's views are left
     * unchanged, so a recycled row would keep its earlier content.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, Object item) {
        TextView nameTextView = holder.getTextView(R.id.name);
        TextView moneyTextView = holder.getTextView(R.id.money);
        TextView timeTextView = holder.getTextView(R.id.time);
        ImageView face = holder.getImageView(R.id.face);
        if (item instanceof InviteIndexEntity.DataBean.FriendsOneBean) {
            InviteIndexEntity.DataBean.FriendsOneBean bean =  (InviteIndexEntity.DataBean.FriendsOneBean) item;
            nameTextView.setText(bean.getName());
            // The reward gets a plus sign prefix. For example, money 5 shows as "+5". The time
            // text gets a fixed registration-time label.
            moneyTextView.setText("+"+bean.getMoney());
            timeTextView.setText("注册时间:"+bean.getCreated_at());
            // The avatar loads asynchronously into the recycled image view. A default picture
            // shows until the load finishes.
            com.bumptech.glide.Glide.with(face.getContext())
                    .load(bean.getFace())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.bg_default_image))
                    .into(face);
        }else if (item instanceof InviteIndexEntity.DataBean.FriendsTowBean){
            InviteIndexEntity.DataBean.FriendsTowBean bean =  (InviteIndexEntity.DataBean.FriendsTowBean) item;
            nameTextView.setText(bean.getName());
            moneyTextView.setText("+"+bean.getMoney());
            timeTextView.setText("注册时间:"+bean.getCreated_at());
            com.bumptech.glide.Glide.with(face.getContext())
                    .load(bean.getFace())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.bg_default_image))
                    .into(face);
        }
    }

}
