/*
 * Holds one entity record and sends a signed JSON request for chat information about that record's
 * uid. Both commands hand taps to helper actions that receive this model. requestChatInfo passes
 * the server reply to ChatOpenObserver, which also receives this model.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.EffectManagerList1Entity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ChatViewModel2  extends BaseViewModel {
    /**
     * Field initializers, including both commands, run before this body, so the actions are built
     * while data is still null. data is set before init() runs, and requestChatInfo needs it
     * because it reads getUid().
     */
    public ChatViewModel2(Context context, EffectManagerList1Entity.DataBean data) {
        super(context);
        this.data=data;
        init();
    }
    public EffectManagerList1Entity.DataBean data;

    public BindingCommand primaryCommand=new BindingCommand(new RefreshAction3(this));

    public BindingCommand secondaryCommand=new BindingCommand(new EmptyAction(this));

    public void requestChatInfo(){
        JSONObject obj = new JSONObject();

        try {
            // Seconds, not milliseconds: a clock reading of 1234567 ms gives 1234.
            long timestamp= System.currentTimeMillis()/1000;
            obj.put("passive_uid",data.getUid());
            obj.put("sessKey", UserManager.getSessKey());
            obj.put("timestamp",timestamp);
            obj.put("uid",UserManager.getUId());
            obj.put("ver", APKVersionCodeUtils.getVerNo(context));
            // The sign hashes key-value pairs joined without separators, in the order sessKey,
            // timestamp, uid, ver, and leaves out passive_uid. With timestamp 1234,
            // "timestamp1234" follows straight after the session key value.
            StringBuffer sb=new StringBuffer();
            sb.append("sessKey"+UserManager.getSessKey())
                    .append("timestamp"+timestamp)
                    .append("uid"+UserManager.getUId())
                    .append("ver"+APKVersionCodeUtils.getVerNo(context));
            obj.put("sign", MD5.SimpleEncrypt(sb.toString()));

        }catch (Exception e){
            // A failure here is only logged, and the request still goes out with whatever fields
            // were put before it.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        // The reply is handled by ChatOpenObserver with this model as owner. It is bound to the
        // context's lifecycle.
        RetrofitClient.getInstance().create(ApiService.class)
                .getChatInfo(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ChatOpenObserver(this));
    }

    private void init(){
    }
}
