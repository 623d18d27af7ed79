/*
 * Backs the chat screen: it fetches the chat history a page at a time and sends typed text,
 * posting signed JSON requests through Retrofit. Replies go to ChatListObserver and
 * ChatSendObserver, which write back into items, adapter, binding, page and uiState, so those
 * fields are shared state. setupAdapter must run before any reply arrives, because both observers
 * work on the list and adapter it creates. The context passed in must be a ChatActivity whose
 * binding is a SearchLayoutBinding.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.GridLayoutManager;

import com.cynolix.bang.adapter.ChatItem1Delegate;
import com.cynolix.bang.adapter.ChatItem2Delegate;
import com.cynolix.bang.adapter.EmptyItemDelegate;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.SearchLayoutBinding;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.ChatActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ChatViewModel extends BaseViewModel {

    /**
     * Read by loadChatList when building its request; ChatSendObserver sets it back to 1 before
     * reloading.
     */
    public int page = 1;
    public UiState uiState = new UiState();
    public BindingCommand refreshCommand = new BindingCommand<>(new ResetIndexAction(this));
    public BindingCommand loadMoreCommand = new BindingCommand<>(new IncrementIndexAction(this));
    public BindingCommand sendCommand = new BindingCommand<>(new SendMessageAction(this));
    ChatActivity activity;
    SearchLayoutBinding binding;
    com.wenld.multitypeadapter.c_2 adapter;
    List<Object> items;

    public ChatViewModel(Context context) {
        super(context);
        // The casts throw ClassCastException if the context is not a ChatActivity or its binding
        // is of another type.
        activity = (ChatActivity) context;
        binding = (SearchLayoutBinding) activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Nulled before super.onDestroy, so any reply that arrives later and reads uiState throws;
        // ChatSendObserver catches that and drops it.
        uiState = null;
        super.onDestroy();
    }

    /**
     * Idempotent: the list and adapter are made only once, so calling it again keeps the rows
     * already loaded.
     */
    public void setupAdapter() {
        if (items == null)
            items = new ArrayList<>();
        if (adapter == null) {
            adapter = new com.wenld.multitypeadapter.c_2();
            adapter.a(MultiTypeEntity.ChatItem1.class, new ChatItem1Delegate());
            adapter.a(MultiTypeEntity.ChatItem2.class, new ChatItem2Delegate());
            adapter.a(MultiTypeEntity.EmptyType.class, new EmptyItemDelegate());
            // A span count of 1 lays the rows out in a single column.
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            layoutManager.setSpanSizeLookup(new ChatSpanSizeLookupA(this));
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 获取聊天内容
     */
    public void loadChatList() {
        RetrofitClient client = RetrofitClient.getInstance();
        JSONObject object = new JSONObject();
        try {
            // Seconds since the epoch, used in both the body and the signed string so the two
            // carry the same value.
            long timestamp = System.currentTimeMillis() / 1000;
            object.put("chat_id", activity.chat_id);
            object.put("page", page);
            object.put("sessKey", UserManager.getSessKey());
            object.put("timestamp", timestamp);
            object.put("uid", UserManager.getUId());
            object.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign covers only sessKey, timestamp, uid and ver, not chat_id or page. For
            // example, sessKey "k", timestamp 1700000000, uid 5 and ver 3 give
            // "sessKeyktimestamp1700000000uid5ver3", which is then hashed by MD5.SimpleEncrypt.
            StringBuffer stringBuffer = new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            object.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ties the request to the screen's lifecycle, moves it to the threads the scheduler
        // transformer sets, then maps errors before ChatListObserver receives the result.
        client
                .create(ApiService.class)
                .getChatContentList(RequestBody.create(MediaType.parse("application/json"), object.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ChatListObserver(this));
    }

    /**
     * 发送消息
     */
    public void sendMessage() {
        RetrofitClient client = RetrofitClient.getInstance();
        JSONObject object = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            object.put("chat_id", activity.chat_id);
            // Trimmed, so surrounding spaces are not sent; content type is always 1 here.
            // ChatSendObserver clears this box on success.
            object.put("content", binding.editText.getText().toString().trim());
            object.put("content_type", 1);
            object.put("sessKey", UserManager.getSessKey());
            object.put("timestamp", timestamp);
            object.put("uid", UserManager.getUId());
            object.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer stringBuffer = new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            object.put("sign", MD5.SimpleEncrypt(stringBuffer.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        client
                .create(ApiService.class)
                .getChatSend(RequestBody.create(MediaType.parse("application/json"), object.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ChatSendObserver(this));
    }

    /**
     * Flags the layout can observe; all four start false.
     */
    public class UiState {
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean error = new ObservableBoolean(false);
        public ObservableBoolean sending = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }
}
