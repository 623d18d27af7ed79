/*
 * Backs one row of an audit record list. The constructor keeps the record and the list view model,
 * then maps the record's status to which buttons show, their labels and icons, and the time and
 * cause lines. Data binding reads the public fields, and each BindingCommand hands off to a
 * separate action class that holds this instance. submitAudit and requestChatInfo build JSON
 * requests signed the same way and pass the replies to ReloadObserver and ChatOpenObserver2.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.EffectManagerListEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AuditRecordViewModel extends BaseViewModel {

    public int actionVisible = View.GONE;
    public int rejectVisible = View.GONE;
    public String actionText;
    public String rejectText;
    public Drawable actionIcon;
    public Drawable rejectIcon;
    public EffectManagerListEntity.DataBean data;
    public String keyPointData;
    public String causeText;
    public int causeVisible = View.GONE;
    public String timeText;
    public int timeVisible = View.GONE;
    AuditListViewModel2 callback;

    public AuditRecordViewModel(Context context, EffectManagerListEntity.DataBean data, AuditListViewModel2 callback) {
        super(context);
        this.data = data;
        this.callback = callback;
        // The status mapping reads data, so it must run after the assignment above; a null record
        // would fail at getKey_point_data.
        initStatusUi();
    }

    private void initStatusUi() {
        keyPointData = data.getKey_point_data();
        // Both shapes are loaded on every call, even for statuses that use neither. The yellow
        // shape marks the primary action and the grey one the reject button.
        Drawable reject = context.getResources().getDrawable(R.drawable.shap_task_grey);
        Drawable primary = context.getResources().getDrawable(R.drawable.shap_task_yellow);
        // A status not listed here leaves every visibility at its GONE default and every text and
        // icon null. Every branch fills timeText, but only statuses 2 and 12 show it, and only
        // status 12 shows causeText.
        switch (data.getStatus()) {
            // Statuses 3 and 10 show both buttons, pass and not-pass, with the yellow and grey
            // icons.
            case 3:
            case 10:
                actionVisible = View.VISIBLE;
                rejectVisible = View.VISIBLE;
                actionText = "通过";
                rejectText = "不通过";
                actionIcon = primary;
                rejectIcon = reject;
                timeText = "提交时间:" + data.getCreated_at();
                timeVisible = View.GONE;
                break;
            case 1:
                actionVisible = View.GONE;
                rejectVisible = View.GONE;
                timeText = "提交时间:" + data.getCreated_at();
                timeVisible = View.GONE;
                break;
            // The cause is read but stays hidden; only the submit time is shown.
            case 2:
                actionVisible = View.GONE;
                rejectVisible = View.GONE;
                timeText = "提交时间:" + data.getCreated_at();
                timeVisible = View.VISIBLE;
                causeText = data.getCause();
                causeVisible = View.GONE;
                break;
            // Status 20 shows a single action button labelled as a dispute and no reject button.
            case 20:
                actionVisible = View.VISIBLE;
                rejectVisible = View.GONE;
                actionText = "辩诉";
                actionIcon = primary;
                timeText = "提交时间:" + data.getCreated_at();
                timeVisible = View.GONE;
                break;
            // These five statuses share one action button that leads to viewing the handling.
            case 11:
            case 21:
            case 22:
            case 23:
            case 24:
                actionVisible = View.VISIBLE;
                rejectVisible = View.GONE;
                actionText = "查看处理";
                actionIcon = primary;
                timeText = "提交时间:" + data.getCreated_at();
                timeVisible = View.GONE;
                break;
            case 12:
                actionVisible = View.GONE;
                rejectVisible = View.GONE;
                timeText = "提交时间:" + data.getCreated_at();
                timeVisible = View.VISIBLE;
                causeText = data.getCause();
                causeVisible = View.VISIBLE;
                break;
        }
    }

    public BindingCommand confirmCommand = new BindingCommand(new InvokeTaskAction(this));

    public void submitAudit() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The timestamp is in whole seconds. The same value goes into both the body and the
            // signed string, so the two match.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("complete_id", data.getId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("set_status", 1);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            // request signature over session key, timestamp, uid and version
            StringBuffer sb = new StringBuffer();
            // For sessKey k, timestamp 100, uid 5 and version 2, the hashed text is
            // sessKeyktimestamp100uid5ver2. complete_id and set_status are sent in the body but
            // are not part of the signed text.
            sb.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class).getAuditHandle(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ReloadObserver(this));
    }

    public BindingCommand disputeCommand = new BindingCommand(new NoOpBindingAction(this));

    public BindingCommand viewCommand = new BindingCommand(new AuditConfirmAction(this));

    public BindingCommand contactCommand = new BindingCommand(new OpenCheckNoAction(this));

    public BindingCommand detailCommand = new BindingCommand(new TaskReportCommand(this));

    public void requestChatInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            // passive_uid is the uid stored on this record; the remaining fields and the sign are
            // built exactly as in submitAudit.
            jsonObject.put("passive_uid", data.getUid());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer sb = new StringBuffer();
            sb.append("sessKey" + UserManager.getSessKey())
                    .append("timestamp" + timestamp)
                    .append("uid" + UserManager.getUId())
                    .append("ver" + APKVersionCodeUtils.getVerNo(context));
            jsonObject.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class).getChatInfo(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ChatOpenObserver2(this));
    }
}
