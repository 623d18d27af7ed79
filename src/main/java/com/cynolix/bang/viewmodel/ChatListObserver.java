/*
 * Turns a chat-history reply into list rows for ChatViewModel and updates its refresh layout and
 * uiState flags. On success, page 1 replaces the list and later pages append to it. Each message
 * becomes a ChatItem2 when it was sent by the logged-in user and a ChatItem1 otherwise, so the two
 * sides can be laid out differently. The adapter is then reset and the view scrolls to the last
 * row. Errors from the server or the stream flip the loading and error flags.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.entity.ChatListEntity;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class ChatListObserver implements Observer<String> {
    final ChatViewModel viewModel;

    ChatListObserver(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject object = new JSONObject(s);
            if (object.getInt("errorCode") != 0) {
                // These flags are inverted rather than set to a fixed value, so what the bound
                // views show depends on each flag's state before the call.
                viewModel.uiState.loading.set(!viewModel.uiState.loading.get());
                viewModel.uiState.error.set(!viewModel.uiState.error.get());
                ToastUtils.showLong(object.getString("msg"));
            } else {
                ChatListEntity chatListEntity = new Gson().fromJson(s, ChatListEntity.class);
                // Page 1 means a fresh load, so old rows are dropped. On later pages the new
                // messages are added after the existing ones.
                if (viewModel.page == 1) {
                    viewModel.items.clear();
                }
                // A null data list adds one EmptyType row and turns off load-more. This branch
                // skips the isMoreData check and does not flip the sending flag.
                if (chatListEntity.getData() == null) {
                    viewModel.items.add(new MultiTypeEntity.EmptyType());
                    viewModel.binding.refreshLayout.setEnableLoadmore(false);
                    viewModel.binding.refreshLayout.setAutoLoadMore(false);
                } else {
                    if (chatListEntity.getData().size() > 0) {
                        for (int i = 0; i < chatListEntity.getData().size(); i++) {
                            // Example: with UserManager.getUId() returning "7", a message with uid
                            // "7" becomes a ChatItem2 with the user's own face. A message with uid
                            // "9" becomes a ChatItem1 with the activity's face. A null uid throws
                            // here and ends up in the catch.
                            if (chatListEntity.getData().get(i).getUid().equals(UserManager.getUId())) {
                                MultiTypeEntity.ChatItem2 chatItem = new MultiTypeEntity.ChatItem2();
                                chatItem.setmBean(chatListEntity.getData().get(i));
                                chatItem.setFace(UserManager.getFace());
                                viewModel.items.add(chatItem);
                            } else {
                                MultiTypeEntity.ChatItem1 chatItem1 = new MultiTypeEntity.ChatItem1();
                                chatItem1.setmBean(chatListEntity.getData().get(i));
                                chatItem1.setFace(viewModel.activity.face);
                                viewModel.items.add(chatItem1);
                            }
                        }
                    } else {
                        viewModel.items.add(new MultiTypeEntity.EmptyType());
                    }
                    // Load-more stays on unless the server sends the exact string "no".
                    if ("no".equals(chatListEntity.getIsMoreData())) {
                        viewModel.binding.refreshLayout.setEnableLoadmore(false);
                        viewModel.binding.refreshLayout.setAutoLoadMore(false);
                    } else {
                        viewModel.binding.refreshLayout.setEnableLoadmore(true);
                        viewModel.binding.refreshLayout.setAutoLoadMore(true);
                    }
                    viewModel.uiState.sending.set(!viewModel.uiState.sending.get());
                }
                // Every success branch adds at least one row, so size() - 1 is never negative when
                // scrolling.
                viewModel.adapter.setItems(viewModel.items);
                viewModel.adapter.notifyDataSetChanged();
                viewModel.binding.recyclerView.scrollToPosition(viewModel.items.size() - 1);
                viewModel.uiState.loading.set(!viewModel.uiState.loading.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.uiState.loading.set(!viewModel.uiState.loading.get());
        viewModel.uiState.error.set(!viewModel.uiState.error.get());
    }

    @Override
    public void onComplete() {

    }
}
