/*
 * Backs the message center screen. On creation it posts a signed request for the chat list, and
 * MsgCenterObserver subscribes to the reply. updateView reads msgCenterEntity, shows the system
 * and admin counts in the toolbar binding, and rebuilds items with one ChatInfoViewModel per list
 * entry. itemBinding renders each entry with item_msg_center. The context must be a
 * MsgCenterActivity whose binding is a ToolbarListBinding.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.ToolbarListBinding;
import com.cynolix.bang.entity.MsgCenterEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.MsgCenterActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MsgCenterViewModel extends BaseViewModel {
    MsgCenterActivity activity;
    private ToolbarListBinding binding;
    MsgCenterEntity msgCenterEntity;

    public MsgCenterViewModel(Context context) {
        super(context);

        // Both casts throw ClassCastException if the context is another activity or its binding is
        // another type.
        activity = (MsgCenterActivity) context;
        binding = (ToolbarListBinding) activity.getBinding();
    }

    public ObservableList<ChatInfoViewModel> items = new ObservableArrayList<>();
    /**
     * Each row binds its ChatInfoViewModel to the layout variable BR.item.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<ChatInfoViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_msg_center);

    public BindingCommand sysMsgCommand = new BindingCommand(new OpenSystemMsgType1Action(this));

    public BindingCommand adminMsgCommand = new BindingCommand(new OpenSystemMsgType2Action(this));

    @Override
    public void onCreate() {
        super.onCreate();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    final void updateView() {
        // Nothing changes until msgCenterEntity and its data have been set.
        if (msgCenterEntity != null && msgCenterEntity.getData() != null) {
            // A count of zero or below hides the badge; for example, sys_msg 3 shows "3" in
            // titleView.
            if (msgCenterEntity.getData().getSys_msg() > 0) {
                binding.titleView.setText(String.valueOf(msgCenterEntity.getData().getSys_msg()));
                binding.titleView.setVisibility(View.VISIBLE);
            } else {
                binding.titleView.setVisibility(View.GONE);
            }

            if (msgCenterEntity.getData().getAdmin_msg() > 0) {
                binding.actionView.setText(String.valueOf(msgCenterEntity.getData().getAdmin_msg()));
                binding.actionView.setVisibility(View.VISIBLE);
            } else {
                binding.actionView.setVisibility(View.GONE);
            }

            // Cleared first, so repeated calls replace the rows rather than adding duplicates.
            items.clear();
            for (int i = 0; i < msgCenterEntity.getData().getList().size(); i++) {
                ChatInfoViewModel chatInfoViewModel = new ChatInfoViewModel(context,msgCenterEntity.getData().getList().get(i));
                items.add(chatInfoViewModel);
            }
        }
    }

    public void loadData(){
        activity.showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // This is in seconds, not milliseconds, because the value is divided by 1000.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // Joins each key name with its value in sessKey, timestamp, uid, ver order. For
            // example, sessKey "ab", timestamp 1000, uid 7 and ver 2 give
            // "sessKeyabtimestamp1000uid7ver2", which SimpleEncrypt turns into the sign field.
            String signString = new StringBuffer()
                    .append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context))
                    .toString();
            jsonObject.put("sign", MD5.SimpleEncrypt(signString));

        } catch (Exception e) {
            // If a put fails, the exception is only printed and the request still goes out with
            // whatever fields were already added.
            e.printStackTrace();
        }
        // The body is the JSON text. The chain binds the call to the context's lifecycle and
        // applies the RxUtils scheduler and exception transformers before MsgCenterObserver
        // subscribes.
        RetrofitClient.getInstance().create(ApiService.class)
                .getChatList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(this.context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new MsgCenterObserver(this));
    }

}
