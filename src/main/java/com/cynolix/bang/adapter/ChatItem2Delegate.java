/*
 * Fills one chat_item2 row from a MultiTypeEntity.ChatItem2. The bean's created_at and content go
 * to the holder with the date and content ids, and Glide loads the face image into
 * head_image_view.
 */
package com.cynolix.bang.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.cynolix.bang.R;
import com.cynolix.bang.entity.MultiTypeEntity;

public class ChatItem2Delegate extends com.wenld.multitypeadapter.a.b_2<MultiTypeEntity.ChatItem2> {

    @Override
    public void a(@NonNull com.wenld.multitypeadapter.a.e_2 holder, @NonNull MultiTypeEntity.ChatItem2 item, int position) {
        holder.a(R.id.msg_date_view, item.getmBean().getCreated_at());
        holder.a(R.id.msg_content_view, item.getmBean().getContent());

        ImageView headView = (ImageView) holder.a(R.id.head_image_view);
        // The placeholder covers both the loading and error states. RESOURCE caching keeps the
        // decoded image on disk, and thumbnail(0.5F) asks Glide for a half-size preview first.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(headView.getContext())
                .load(item.getFace())
                .apply(options);
        request.thumbnail(0.5F);
        request.into(headView);
    }

    @Override
    @NonNull
    public int b() {
        return R.layout.chat_item2;
    }

}
