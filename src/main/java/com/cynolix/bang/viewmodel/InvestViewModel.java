/*
 * Backs InvestActivity and sends the entered amount to the getTurnReleaseMoney endpoint. The reply
 * is handled by a RechargeSuccessObserver. The request is a signed JSON body. The sign is built
 * from sessKey, timestamp, uid and ver, while confirm and money travel unsigned beside it.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.SettingsBaseBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.InvestActivity;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class InvestViewModel extends BaseViewModel {
    InvestActivity activity;
    /**
     * submitCommand runs SyncMoneyTextAction and selectCommand runs SubmitMoneyAction, as wired
     * here.
     */
    public BindingCommand submitCommand = new BindingCommand(new SyncMoneyTextAction(this));
    public BindingCommand selectCommand = new BindingCommand(new SubmitMoneyAction(this));
    SettingsBaseBinding binding;

    public InvestViewModel(Context context) {
        super(context);
        // The context must be an InvestActivity whose binding is a SettingsBaseBinding, or these
        // casts throw.
        this.activity = (InvestActivity) context;
        this.binding = (SettingsBaseBinding) activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void submitInvest() {
        JSONObject json = new JSONObject();
        try {
            // The timestamp is in whole seconds. The same value goes into both the body and the
            // sign string, so they match.
            long timeStamp = System.currentTimeMillis() / 1000;
            json.put("confirm", 1);
            json.put("money", binding.editText.getText().toString().trim());
            json.put("sessKey", UserManager.getSessKey());
            json.put("timestamp", timeStamp);
            json.put("uid", UserManager.getUId());
            json.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer buffer = new StringBuffer();
            // Each key is glued to its value with no separators. For example, sessKey "ab",
            // timestamp 1000, uid "7" and ver "3" give "sessKeyabtimestamp1000uid7ver3" before
            // hashing.
            buffer.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timeStamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            String token = MD5.SimpleEncrypt(buffer.toString());
            json.put("sign", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The RxUtils lifecycle, scheduler and exception transformers are applied in this order
        // before subscribing.
        RetrofitClient.getInstance().create(ApiService.class).getTurnReleaseMoney(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new RechargeSuccessObserver(this));
    }
}
