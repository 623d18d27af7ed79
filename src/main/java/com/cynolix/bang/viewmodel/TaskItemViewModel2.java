/*
 * Backs one row of the task management list. The constructor stores the task record and calls
 * bindButtonState, which turns the task's status into labels, icons and visibilities for six
 * buttons. The six commands pass taps to separate action classes that receive this item. Three
 * request methods post signed JSON for the task to the release top, delete and switch endpoints,
 * each with an observer built around this item. downloadFile starts a download into a fixed
 * folder, with an UploadCallback holding this item.
 */
package com.cynolix.bang.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.TaskManagerListEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.PathUtil;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.ToastUtils;
import com.cynolix.bang.widget.alert.CustomAlertView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 *
 * 任务管理列表 中的Item
 *
 */
public class TaskItemViewModel2 extends BaseViewModel {
    /**
     * Set once in the constructor. bindButtonState reads status, prices and wait_audit_amount from
     * it, and each request sends its id as task_id.
     */
    public TaskManagerListEntity.DataBean taskData;
    TaskListViewModel3 listener;
    int position;

    public String unitPriceText;
    public String amountText;
    public String extraText;

    public String primaryButtonText;
    public Drawable primaryIcon;
    /**
     * Every button visibility starts as GONE, and bindButtonState only changes the ones its status
     * case names. A status outside the listed cases, such as 3, leaves every button hidden and
     * every label null.
     */
    public int primaryVisibility=View.GONE;

    public String secondaryButtonText;
    public Drawable secondaryIcon;
    public int secondaryVisibility=View.GONE;

    public Drawable thirdIcon;
    public String auditText;
    public int thirdVisibility=View.GONE;

    public Drawable fourthIcon;
    public String addText;
    public int fourthVisibility=View.GONE;

    public Drawable fifthIcon;
    public String startText;
    public int fifthVisibility=View.GONE;  //开始

    @SuppressLint("HandlerLeak")
    Handler handler= new DownloadHandler(this);

    /**
     * Downloads go to a fixed subfolder under PathUtil.getMainPath(), and downloadFile passes this
     * path to the downloader.
     */
    private String downloadDir=PathUtil.getMainPath()+"/示例应用资源包";

    /**
     * No branch of bindButtonState sets this, so within this class it stays GONE.
     */
    public int sixthVisibility=View.GONE;

    /**
     * Like every field initializer, the commands are built before the constructor body runs, so
     * taskData is still null when each action is created.
     */
    public BindingCommand primaryCommand=new BindingCommand(new TaskPrimaryAction(this));

    /**
     * Creates the type 8 alert with ExchangeDialogListener on the first call only. Later calls
     * show the same instance again.
     */
    final void showAlert() {
        if(alertView==null){
            alertView=new CustomAlertView(context, 8,new ExchangeDialogListener(this));
        }
        alertView.show();
    }
    private CustomAlertView alertView;

    public BindingCommand secondaryCommand=new BindingCommand(new TaskStatusAction(this));


    public BindingCommand thirdCommand=new BindingCommand(new UploadAction(this));


    public BindingCommand fourthCommand=new BindingCommand(new EffectManagerAction(this));

    /**
     * Posts task_id with the session key, uid, app version and a timestamp in seconds. The sign
     * covers only the sessKey, timestamp, uid and ver pairs, joined in that order without
     * separators. With timestamp 1234, the hashed text runs sessKey…timestamp1234uid…ver….
     */
    public void requestReleaseTop(){
        JSONObject obj = new JSONObject();

        try {
            long timestamp= System.currentTimeMillis()/1000;
            obj.put("sessKey", UserManager.getSessKey());
            obj.put("task_id",taskData.getId());
            obj.put("timestamp",timestamp);
            obj.put("uid",UserManager.getUId());
            obj.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer sb=new StringBuffer();
            sb.append("sessKey"+UserManager.getSessKey())
                    .append("timestamp"+timestamp)
                    .append("uid"+UserManager.getUId())
                    .append("ver"+APKVersionCodeUtils.getVerNo(context));
            obj.put("sign", MD5.SimpleEncrypt(sb.toString()));

        }catch (Exception e){
            // If a put fails, the error is only logged and the body is sent with the fields added
            // so far.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        // The result is handled by ExchangeResultObserver, which holds this item. bindToLifecycle ties
        // the call to the context's lifecycle.
        RetrofitClient.getInstance().create(ApiService.class)
                .getReleaseTop(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ExchangeResultObserver(this));
    }



    public BindingCommand fifthCommand=new BindingCommand(new AddPriceAction(this));


    public BindingCommand sixthCommand=new BindingCommand(new ResubmitAction(this));

    /**
     * Labels, icons and visibilities are computed once, here. Nothing in this class computes them
     * again if taskData changes afterwards.
     */
    public TaskItemViewModel2(Context context, TaskManagerListEntity.DataBean data, TaskListViewModel3 listener, int position) {
        super(context);
        this.taskData=data;
        this.listener=listener;
        this.position=position;
        bindButtonState();
    }


    private void bindButtonState(){
        // With unit price 2.5 and put amount 100, the row shows "¥2.5" and "/100".
        unitPriceText="¥"+taskData.getUnit_price();   //单价
        amountText="/"+taskData.getPut_amount();      //总数
        // icon_task_bd is used for most buttons. icon_task_wr is used only for the second button
        // in statuses 0, 2, 4, 5, 6 and 7.
        Drawable drawable_wr =context.getResources().getDrawable(R.mipmap.icon_task_wr);
        Drawable drawable_bd =context.getResources().getDrawable(R.mipmap.icon_task_bd);

        switch (taskData.getStatus()){
            // Status 1 shows the first four buttons with "刷新", "暂停", the pending-review count and
            // "加量", and hides the fifth.
            case 1:


                primaryVisibility=View.VISIBLE;
                secondaryVisibility=View.VISIBLE;
                thirdVisibility=View.VISIBLE;
                fourthVisibility=View.VISIBLE;
                fifthVisibility=View.GONE;
                primaryButtonText="刷新";
                secondaryButtonText="暂停";
                auditText="待核("+taskData.getWait_audit_amount()+")";
                addText="加量";

                primaryIcon=drawable_bd;
                secondaryIcon=drawable_bd;
                thirdIcon=drawable_bd;
                fourthIcon=drawable_bd;
                break;

            // Status 8 is the only case that shows the fifth button, labelled "开始". Its second
            // button reads "结束" instead of "暂停".
            case 8:
                primaryVisibility=View.VISIBLE;
                secondaryVisibility=View.VISIBLE;

                thirdVisibility=View.VISIBLE;
                fourthVisibility=View.VISIBLE;
                fifthVisibility=View.VISIBLE;
                primaryButtonText="刷新";
                secondaryButtonText="结束";
                auditText="待核("+taskData.getWait_audit_amount()+")";
                addText="加量";
                startText="开始";

                primaryIcon=drawable_bd;
                secondaryIcon=drawable_bd;
                thirdIcon=drawable_bd;
                fourthIcon=drawable_bd;
                fifthIcon=drawable_bd;
                break;
            // These five statuses share one layout. "编辑" and "删除" are visible, the second uses
            // icon_task_wr, and the third to fifth buttons are hidden.
            case 0:
            case 6:
            case 5:
            case 2:
            case 7:
                primaryVisibility=View.VISIBLE;
                secondaryVisibility=View.VISIBLE;
                thirdVisibility=View.GONE;
                fourthVisibility=View.GONE;
                fifthVisibility=View.GONE;
                primaryButtonText="编辑";
                secondaryButtonText="删除";
                primaryIcon=drawable_bd;
                secondaryIcon=drawable_wr;
                break;
            // Status 9 hides the second button and leaves its label and icon null. The first,
            // third and fourth buttons stay visible.
            case 9:
                primaryVisibility=View.VISIBLE;
                secondaryVisibility=View.GONE;
                thirdVisibility=View.VISIBLE;
                fourthVisibility=View.VISIBLE;
                fifthVisibility=View.GONE;
                primaryButtonText="刷新";
                auditText="待核("+taskData.getWait_audit_amount()+")";
                addText="加量";


                primaryIcon=drawable_bd;
                thirdIcon=drawable_bd;
                fourthIcon=drawable_bd;
                break;
            // Same layout as the 0/2/5/6/7 group, except that the second label is "取消任务".
            case 4:
                primaryVisibility=View.VISIBLE;
                secondaryVisibility=View.VISIBLE;
                thirdVisibility=View.GONE;
                fourthVisibility=View.GONE;
                fifthVisibility=View.GONE;
                primaryButtonText="编辑";
                secondaryButtonText="取消任务";
                primaryIcon=drawable_bd;
                secondaryIcon=drawable_wr;
                break;
            case 10:
                primaryVisibility=View.VISIBLE;
                secondaryVisibility=View.VISIBLE;
                thirdVisibility=View.VISIBLE;
                fourthVisibility=View.GONE;
                fifthVisibility=View.GONE;
                primaryButtonText="修改重发";
                secondaryButtonText="下载资源";

                auditText="待核("+taskData.getWait_audit_amount()+")";
                primaryIcon=drawable_bd;
                secondaryIcon=drawable_bd;
                thirdIcon=drawable_bd;
                // This later assignment wins, so in status 10 the second button stays hidden even
                // though its label "下载资源" and its icon are set.
                secondaryVisibility=View.GONE;
                break;
        }


    }

    /**
     * Builds the same signed body as requestReleaseTop and sends it to the delete endpoint. The
     * reply goes to RedeemResultObserver.
     */
    public void requestReleaseDelete(){
        JSONObject obj = new JSONObject();

        try {
            long timestamp= System.currentTimeMillis()/1000;
            obj.put("sessKey", UserManager.getSessKey());
            obj.put("task_id",taskData.getId());
            obj.put("timestamp",timestamp);
            obj.put("uid",UserManager.getUId());
            obj.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer sb=new StringBuffer();
            sb.append("sessKey"+UserManager.getSessKey())
                    .append("timestamp"+timestamp)
                    .append("uid"+UserManager.getUId())
                    .append("ver"+APKVersionCodeUtils.getVerNo(context));
            obj.put("sign", MD5.SimpleEncrypt(sb.toString()));

        }catch (Exception e){
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .getReleaseDelete(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new RedeemResultObserver(this));
    }

    /**
     * sw is sent as "switch" and also handed to RewardResultObserver, so the reply handler knows
     * which state was requested. Like task_id, it is not part of the sign.
     */
    public void requestReleaseSwitch(int sw){
        JSONObject obj = new JSONObject();

        try {
            long timestamp= System.currentTimeMillis()/1000;
            obj.put("sessKey", UserManager.getSessKey());
            obj.put("switch",sw);
            obj.put("task_id",taskData.getId());
            obj.put("timestamp",timestamp);
            obj.put("uid",UserManager.getUId());
            obj.put("ver", APKVersionCodeUtils.getVerNo(context));
            StringBuffer sb=new StringBuffer();
            sb.append("sessKey"+UserManager.getSessKey())
                    .append("timestamp"+timestamp)
                    .append("uid"+UserManager.getUId())
                    .append("ver"+APKVersionCodeUtils.getVerNo(context));
            obj.put("sign", MD5.SimpleEncrypt(sb.toString()));

        }catch (Exception e){
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .getReleaseSwitch(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new RewardResultObserver(this,sw));
    }



    //下载文件
    void downloadFile(String loadurl){
        // loadurl must not be null, because contains() throws on null.
        LogUtils.d("loadurl==============="+loadurl);
        if (!loadurl.contains("/")) {
                ToastUtils.showLong("下载地址出错...");
                return;
            }
        // The name keeps its leading slash: "res/pack/a.zip" gives "/a.zip".
        String fileName = loadurl.substring(loadurl.lastIndexOf("/"), loadurl.length());

        ToastUtils.showLong("正在下载中...");
        // The download is set up on a builder from f_2.a(). It receives the URL and fileName, an
        // UploadCallback holding this item, downloadDir and the context, which must be an Activity
        // for the cast to succeed.
        com.lorvono.nohttputils.a.e_2.a_2 build = com.lorvono.nohttputils.a.f_2.a();
        build.a(loadurl, fileName);
        build.b(true);
        build.a(new UploadCallback(this));
        build.a(false);
        build.a(downloadDir);
        build.a((Activity) context);
    }
}
