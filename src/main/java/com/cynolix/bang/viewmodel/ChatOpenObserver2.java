/*
 * Handles a JSON string response for AuditRecordViewModel and opens ChatActivity for the chat it
 * describes. The string is parsed twice: once with JSONObject to read errorCode, then with Gson
 * into ChatInfoEntity. A nonzero code does nothing, and so does a null entity or missing data. Any
 * parse exception is printed and swallowed.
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

class ChatOpenObserver2 implements Observer<String> {

    final AuditRecordViewModel owner;

    ChatOpenObserver2(AuditRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {

        try {

            LogUtils.d(s);

            JSONObject obj1 = new JSONObject(s);
            int code1 = obj1.getInt("errorCode");

            if (code1 == 0) {
                Gson gson = new Gson();
                ChatInfoEntity entity = gson.fromJson(s, ChatInfoEntity.class);

                // Gson returns null for empty input, so the entity is checked before its data is
                // read.
                if (entity == null || entity.getData() == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The chat id is sent under chat_id, and the whole data object is sent under
                // chatInfoEntity.
                bundle.putInt("chat_id", entity.getData().getId());
                bundle.putSerializable("chatInfoEntity", entity.getData());
                this.owner.startActivity(ChatActivity.class, bundle);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
