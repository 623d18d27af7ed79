/*
 * Handles the server reply to a chat send for ChatViewModel. It parses the JSON string, and only
 * on errorCode 0 with non-null data does it update the screen: either it appends the sent message
 * as a local row, or it reloads the chat from page 1. It then empties the input box. Any parse or
 * UI exception is printed and swallowed, and onError does nothing, so failed sends leave the
 * screen as is.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.entity.ChatListEntity;
import com.cynolix.bang.entity.ChatSendEntity;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class ChatSendObserver implements Observer<String> {

    final ChatViewModel viewModel;

    ChatSendObserver(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String data) {
        // Needs setupAdapter to have run: with items or adapter still null, the size check throws
        // and the catch swallows it.
        try {
            LogUtils.d(data);
            JSONObject object = new JSONObject(data);
            int code = object.getInt("errorCode");
            if (code == 0) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                ChatSendEntity response = gson.fromJson(data, ChatSendEntity.class);
                // A successful code with no data returns before the input is cleared, so the typed
                // text stays.
                if (response == null || response.getData() == null)
                    return;
                // With two or more rows, the sent message is added locally from the reply; with
                // one row or none, the list is rebuilt from the server instead.
                if (viewModel.items.size() > 1) {
                    MultiTypeEntity.ChatItem2 chatItem2 = new MultiTypeEntity.ChatItem2();
                    ChatListEntity.DataBean dataBean = new ChatListEntity.DataBean();
                    dataBean.setContent(response.getData().getContent());
                    dataBean.setCreated_at(response.getData().getCreated_at());
                    dataBean.setContent_type(response.getData().getContent_type());
                    chatItem2.setmBean(dataBean);
                    chatItem2.setFace(UserManager.getFace());
                    viewModel.items.add(chatItem2);
                    // Hands the same list back to the adapter, then redraws all rows and scrolls
                    // so the new last row shows.
                    viewModel.adapter.setItems(viewModel.items);
                    viewModel.adapter.notifyDataSetChanged();
                    viewModel.binding.recyclerView.scrollToPosition(viewModel.items.size() - 1);
                    // Flips the flag instead of setting it, so each successful send changes the
                    // value and notifies whoever is bound to it.
                    viewModel.uiState.sending.set(!viewModel.uiState.sending.get());
                } else {
                    viewModel.page = 1;
                    viewModel.loadChatList();
                }
                viewModel.binding.editText.setText("");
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
