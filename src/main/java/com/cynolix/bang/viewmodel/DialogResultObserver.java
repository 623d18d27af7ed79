/*
 * Handles the login reply for LoginViewModel. onNext and onError both close the owner's progress
 * dialog. After that the code shows the server's msg, passes the raw reply to saveLoginAndFinish,
 * or shows a fixed failure toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class DialogResultObserver implements Observer<String> {
    final LoginViewModel owner;

    DialogResultObserver(LoginViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject=new JSONObject(s);

            // A reply that is not JSON, or one with no errorCode, throws here and goes to onError,
            // which shows the fixed toast.
            int errorCode=jsonObject.getInt("errorCode");

            if(errorCode!=0){
                owner.activity.dismissDialog();
                ToastUtils.showLong(jsonObject.getString("msg"));
            }else{
                owner.activity.dismissDialog();
                // saveLoginAndFinish receives the whole reply string, not the parsed object.
                owner.saveLoginAndFinish(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showLong("登录失败");
    }

    @Override
    public void onComplete() {

    }
}
