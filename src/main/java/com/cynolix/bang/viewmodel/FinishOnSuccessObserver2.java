/*
 * Handles the string response of a request made for VerifyPhoneViewModel. The body is parsed as
 * JSON. A non-zero errorCode shows the server's msg as a short toast. Zero calls AppManager's
 * finishAllActivity with MainActivity.class.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class FinishOnSuccessObserver2 implements Observer<String> {
    final VerifyPhoneViewModel owner;
    FinishOnSuccessObserver2(VerifyPhoneViewModel owner) { this.owner=owner; }
    @Override
    public void onSubscribe(Disposable d) {}
    @Override
    public void onComplete() {}
    /**
     * Request errors are ignored, so a failed call leaves the screen as it was with no message.
     */
    @Override
    public void onError(Throwable e) {}
    @Override
    public void onNext(String o) {
            try {
                LogUtils.d(o);
                // A body that is not JSON, or that lacks errorCode or msg, throws here; the
                // exception is only logged, so the user sees nothing.
                JSONObject json = new JSONObject(o);
                int errorCode = json.getInt("errorCode");
                if (errorCode != 0) {
                    ToastUtils.showShort(json.getString("msg"));
                }else{//验证成功，进入首页
                    AppManager.getAppManager().finishAllActivity(MainActivity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
