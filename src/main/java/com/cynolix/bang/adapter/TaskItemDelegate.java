/*
 * Binds a home-list task row with title, reward, progress counts, cover image, a pinned marker and
 * tag labels. A tap opens the task's detail screen through TaskClickListener.
 */
package com.cynolix.bang.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.cynolix.bang.R;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.widget.LineBreakLayout;
import com.wenld.multitypeadapter.a.b_2;
import com.wenld.multitypeadapter.a.e_2;

public class TaskItemDelegate extends b_2<MultiTypeEntity.HomeItem2> {
    @Override
    public void a(@NonNull e_2 holder, @NonNull MultiTypeEntity.HomeItem2 item, int position) {
        holder.a(R.id.tv_title, item.getmBean().getTitle());
        // The reward is wrapped in fixed text. For example, unit price 2 shows as "赏2元".
        holder.a(R.id.tv_price, "赏"+item.getmBean().getUnit_price()+"元");
        // Shows passed and remaining counts. For example, 3 passed and 7 remaining gives
        // "3人已赚,剩余7人".
        holder.a(R.id.tv_number, item.getmBean().getPassed_amount()+"人已赚"+",剩余"+item.getmBean().getSurplus_amount()+"人");
        ImageView imageView = holder.a(R.id.face);
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(item.getmBean().getFace())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.job_default_image))
                .into(imageView);
        // Only an is_top value of 0 hides the head marker. Any other value shows it.
        if (item.getmBean().getIs_top()==0){
            holder.a(R.id.head).setVisibility(View.GONE);
        }else {
            holder.a(R.id.head).setVisibility(View.VISIBLE);
        }
        LineBreakLayout lineBreakLayout = holder.a(R.id.category_layout);
        lineBreakLayout.setTagLables(item.getmBean().getTags());
        // A new listener is created on every bind, so a recycled row always opens the task it
        // currently shows.
        holder.itemView.setOnClickListener(new TaskClickListener(this,item));
    }

    @Override
    @NonNull
    public int b() {
        return R.layout.item_home_task;
    }
}
