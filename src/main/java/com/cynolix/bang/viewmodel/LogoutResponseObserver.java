/*
 * Handles the reply to SettingViewModel.logout. On errorCode 0 it clears the stored user, calls
 * finishAllActivity with MainActivity.class and opens LoginActivity. Any other code shows the
 * server's msg. The loading dialog is dismissed on every path, including failures.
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

class LogoutResponseObserver implements Observer<String> {
    final SettingViewModel viewModel;

    LogoutResponseObserver(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jo = new JSONObject(s);
            // A reply that is not JSON or lacks errorCode throws here, and the catch routes it to
            // onError, so the dialog still closes.
            int errorCode = jo.getInt("errorCode");
            if (errorCode != 0) {
                viewModel.activity.dismissDialog();
                ToastUtils.showLong(jo.getString("msg"));
            } else {
                viewModel.activity.dismissDialog();
                // The user is cleared before any navigation, so LoginActivity starts after the
                // stored user is gone.
                UserManager.clearUser();
                AppManager.getAppManager().finishAllActivity(MainActivity.class);
                viewModel.startActivity(LoginActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.activity.dismissDialog();
        // Every failure, network or parse, ends in this same generic toast.
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
