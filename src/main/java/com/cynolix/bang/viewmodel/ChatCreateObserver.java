package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.entity.ChatInfoEntity;
import com.cynolix.bang.ui.activity.ChatActivity;
import com.cynolix.bang.utils.LogUtils;

import org.json.JSONObject;

import c.d.a.o;
import d.a.b.b_2;
import d.a.w;

class ChatCreateObserver implements w<String> {

    final TaskViewModel owner;

    ChatCreateObserver(TaskViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(b_2 disposable) {

    }

    @Override
    public void onNext(String info) {
        try {

            LogUtils.d(info);

            JSONObject jsonobject = new JSONObject(info);
            int errorCode = jsonobject.getInt("errorCode");

            if (errorCode == 0) {
                ChatInfoEntity chatInfoEntity = new o().a(info, ChatInfoEntity.class);
                if (chatInfoEntity != null && chatInfoEntity.getData()!=null) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("chat_id", chatInfoEntity.getData().getId());
                    bundle.putSerializable("chatInfoEntity",chatInfoEntity.getData());

                    owner.startActivity(ChatActivity.class, bundle);


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
