/*
 * Handles the JSON reply to a report submitted from ReportViewModel. An errorCode of 0 closes the
 * progress dialog and finishes the activity. Any other code closes the dialog and toasts the
 * server's msg.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class FinishOnSuccessObserver implements io.reactivex.Observer<String>
{
    final ReportViewModel owner;

    FinishOnSuccessObserver(ReportViewModel owner) {
        this.owner = owner;
    }

    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            //网络成功开始处理解析
            int errorCode = jsonObject.getInt("errorCode");
            //业务逻辑处理成功
            if (errorCode == 0) {
                owner.activity.dismissDialog();
                // The activity is finished only after its dialog has been dismissed.
                owner.activity.finish();
            }
            else {
                owner.activity.dismissDialog();
                String msg = jsonObject.getString("msg");
                ToastUtils.showShort(msg);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Parse failures are routed to onError, so the dialog is still dismissed and the user
            // sees the generic failure toast.
            onError(e);
        }
    }

    /**
     * Shared by transport errors and by onNext's parse failures.
     */
    public void onError(Throwable e) {
        owner.activity.dismissDialog();
        ToastUtils.showShort("请求失败");
    }

    public void onComplete() {}

}
