/*
 * Receives the JSON reply of SettingViewModel's logout request. On errorCode 0 it closes the
 * progress dialog, clears the stored user through UserManager, calls AppManager's
 * finishAllActivity with MainActivity, and starts LoginActivity through the view model. A non-zero
 * code shows the server's msg and a stream error shows a generic failure toast, each after the
 * dialog closes. A JSON exception is only printed and leaves the dialog open.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class LogoutObserver implements Observer<String> {
    final SettingViewModel owner;

    LogoutObserver(SettingViewModel settingViewModel) {
        this.owner = settingViewModel;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String t) {
        try {
            LogUtils.d(t);
            JSONObject jSONObject = new JSONObject(t);
            if (jSONObject.getInt("errorCode") != 0) {
                owner.activity.dismissDialog();
                ToastUtils.showLong(jSONObject.getString("msg"));
                return;
            }
            owner.activity.dismissDialog();
            // Runs after the dialog is dismissed and before any activity is finished or started.
            UserManager.clearUser();
            AppManager.getAppManager().finishAllActivity(MainActivity.class);
            owner.startActivity(LoginActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
