/*
 * Reacts to the reply of an InvestViewModel request. A nonzero errorCode shows the server's msg as
 * a toast and stops. errorCode 0 sends "refresh_money" through Messenger, calls finishAllActivity
 * with MainActivity, and then opens TaskManagerActivity. Parse failures are only printed, and
 * onError does nothing, so a failed request leaves the screen as it was.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.bus.Messenger;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.TaskManagerActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class RechargeSuccessObserver implements io.reactivex.Observer<String> {
    final InvestViewModel viewModel;

    RechargeSuccessObserver(InvestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }

    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode != 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
                return;
            }

            Messenger.getDefault().sendNoMsg("refresh_money");//发送刷新余额
            AppManager.getAppManager().finishAllActivity(MainActivity.class);
            this.viewModel.startActivity(TaskManagerActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
