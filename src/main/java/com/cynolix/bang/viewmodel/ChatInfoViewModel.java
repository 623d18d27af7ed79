/*
 * Holds one message-center list entry and, when loadChatInfo is called, posts a signed JSON
 * request for that entry's chat to the chat-info endpoint, then hands the response to
 * ChatInfoObserver. The call is bound to the context's lifecycle, given RxUtils' schedulers and
 * passed through RxUtils' exception transformer before the observer sees it.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.MsgCenterEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ChatInfoViewModel extends BaseViewModel {
    /**
     * Runs RefreshAction7, which receives this view model as its owner.
     */
    public BindingCommand chatCommand = new BindingCommand<>(new RefreshAction7(this));
    public MsgCenterEntity.DataBean.ListBean message;

    public ChatInfoViewModel(Context context, MsgCenterEntity.DataBean.ListBean listBean) {
        super(context);
        this.message = listBean;
        init();
    }

    private void init() {

    }

    public void loadChatInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The timestamp is in whole seconds, and the same value goes into both the body and
            // the signed string so the two agree.
            long timestamp = System.currentTimeMillis() / 1000L;
            jsonObject.put("chat_id", message.getChat_id());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign is an MD5 digest of key+value pairs joined in the fixed order sessKey,
            // timestamp, uid, ver. For example, a timestamp of 100 adds the fragment
            // "timestamp100". chat_id is sent but is not part of the signed string.
            String sign = MD5.SimpleEncrypt(new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context))
                    .toString());
            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the JSON throws, the request is still sent with whatever fields were put
        // before the failure.
        RetrofitClient.getInstance().create(ApiService.class)
                .getChatInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ChatInfoObserver(this));
    }
}
