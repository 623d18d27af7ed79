/*
 * Handles the withdraw info reply for WithdrawViewModel. On errorCode 0 the whole reply is parsed
 * into WithdrawEntity, stored on the view model and bound to the screen; otherwise the server's
 * msg is shown. The loading dialog is dismissed on every path.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.WithdrawEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class WithdrawResponseObserver implements Observer<String> {
    final WithdrawViewModel viewModel;

    WithdrawResponseObserver(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject jo = new JSONObject(response);
            int errorCode = jo.getInt("errorCode");
            if (errorCode != 0) {
                ToastUtils.showLong(jo.getString("msg"));
                viewModel.activity.dismissDialog();
            } else {
                // withdrawData is replaced before bindWithdrawData is called.
                viewModel.withdrawData = new Gson().fromJson(response, WithdrawEntity.class);
                viewModel.bindWithdrawData();
                viewModel.activity.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse or binding exception goes to onError, which shows the generic failure toast;
            // if bindWithdrawData threw, withdrawData already holds the new reply.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
