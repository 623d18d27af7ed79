/*
 * Handles the chat-info response for ChatInfoViewModel. When the reply reports success and carries
 * data, it opens ChatActivity with the chat id and the parsed data. Any other reply is dropped
 * without feedback.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cynolix.bang.entity.ChatInfoEntity;
import com.cynolix.bang.ui.activity.ChatActivity;
import com.cynolix.bang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class ChatInfoObserver implements Observer<String> {
    final ChatInfoViewModel owner;

    ChatInfoObserver(ChatInfoViewModel chatInfoViewModel) {
        this.owner = chatInfoViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        // Bad JSON or a missing errorCode throws inside this try and is only printed, so the user
        // sees nothing.
        try {

            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                // The body is parsed twice: once by JSONObject to read errorCode, and again here
                // by Gson into the full entity.
                ChatInfoEntity chatInfoEntity = new Gson().fromJson(s, ChatInfoEntity.class);
                if (chatInfoEntity != null && chatInfoEntity.getData() != null) {
                    Bundle bundle = new Bundle();
                    // The chat id comes from the owner's current message, not from the response,
                    // so that message must be set before the request is made.
                    bundle.putInt("chat_id", owner.message.getChat_id());
                    bundle.putSerializable("chatInfoEntity", chatInfoEntity.getData());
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
