/*
 * Consumes the JSON text of a chat-info request. On errorCode 0 it maps the reply to
 * ChatInfoEntity with Gson. It then opens ChatActivity with a Bundle holding the chat id and the
 * data object. Other codes, stream errors and completion are ignored, so a failed open shows the
 * user nothing.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cynolix.bang.entity.ChatInfoEntity;
import com.cynolix.bang.ui.activity.ChatActivity;
import com.cynolix.bang.utils.LogUtils;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChatOpenObserver implements Observer<String> {
    final ChatViewModel2 owner;

    ChatOpenObserver(ChatViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            // Text that is not JSON, or has no errorCode, throws here; the catch below prints it
            // and the observer stops.
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("errorCode");
            if (code == 0) {
                ChatInfoEntity chatInfoEntity = new Gson().fromJson(s, ChatInfoEntity.class);
                // A reply with errorCode 0 but no data opens nothing.
                if (chatInfoEntity == null || chatInfoEntity.getData() == null) return;
                Bundle bundle = new Bundle();
                bundle.putInt("chat_id", chatInfoEntity.getData().getId());
                bundle.putSerializable("chatInfoEntity", chatInfoEntity.getData());
                owner.startActivity(ChatActivity.class, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
