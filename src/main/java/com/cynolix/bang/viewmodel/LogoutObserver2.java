/*
 * Handles the string reply to a BindPhoneViewModel request. A nonzero errorCode shows the server's
 * msg as a long toast, while errorCode 0 calls AppManager's finishAllActivity with MainActivity. A
 * transport error shows a fixed failure toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class LogoutObserver2 implements io.reactivex.Observer<String> {
    final BindPhoneViewModel owner;

    LogoutObserver2(BindPhoneViewModel bindPhoneViewModel) {
        this.owner = bindPhoneViewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            // Unparsable text or a missing errorCode or msg throws a JSONException that is only
            // printed, so in that case the user sees no message.
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("errorCode") != 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
            } else {
                AppManager.getAppManager().finishAllActivity(MainActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
