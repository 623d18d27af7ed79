/*
 * Handles the string response of a chat-creation request made through TaskViewModel. On errorCode
 * 0 it parses the body with Gson into ChatInfoEntity and opens ChatActivity, passing the chat id
 * and the data object in a Bundle. Any other errorCode leads to no action.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.entity.ChatInfoEntity;
import com.cynolix.bang.ui.activity.ChatActivity;
import com.cynolix.bang.utils.LogUtils;

import org.json.JSONObject;

import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class ChatCreateObserver implements Observer<String> {

    final TaskViewModel owner;

    ChatCreateObserver(TaskViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(String info) {
        try {

            LogUtils.d(info);

            JSONObject jsonobject = new JSONObject(info);
            // getInt throws if errorCode is absent or not a number, and the catch below only
            // prints it, so no screen opens.
            int errorCode = jsonobject.getInt("errorCode");

            if (errorCode == 0) {
                ChatInfoEntity chatInfoEntity = new Gson().fromJson(info, ChatInfoEntity.class);
                if (chatInfoEntity != null && chatInfoEntity.getData()!=null) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("chat_id", chatInfoEntity.getData().getId());
                    // The receiving activity gets the chat under two keys: chat_id as an int and
                    // chatInfoEntity as the Serializable data object.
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
