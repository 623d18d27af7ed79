/*
 * Handles the confirm-payment reply for PayRefreshViewModel. It parses the JSON, treats errorCode
 * 2 like a finished payment, and toasts the server message for other errors. On success it hands
 * the returned data to one of the view model's payment starters. Parse failures and stream errors
 * both dismiss the dialog and toast a request-failed message.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class ConfirmPayObserver implements Observer<String> {

    final PayRefreshViewModel viewModel;

    ConfirmPayObserver(PayRefreshViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject object = new JSONObject(s);
            int errorCode = object.getInt("errorCode");
            //请求错误
            if (errorCode != 0) {
                // errorCode 2 skips payment and, after closing the dialog, goes straight to
                // navigateToPaySuccess.
                if (errorCode == 2) {
                    viewModel.activity.dismissDialog();
                    viewModel.navigateToPaySuccess();
                } else {
                    viewModel.activity.dismissDialog();
                    ToastUtils.showLong(object.getString("msg"));
                }
            } else {//成功的数据，包含具体内容
                Gson gson = new Gson();
                ConfirmPayEntity entity = gson.fromJson(s, ConfirmPayEntity.class);
                // With errorCode 0 but no entity or no data, nothing runs and the dialog is not
                // dismissed here.
                if (entity != null && entity.getData() != null) {
                    // alipaySelected is tested before wechatSelected. With neither set, the flow
                    // calls navigateToPaySuccess without starting a payment.
                    if (viewModel.alipaySelected) {
                        viewModel.startWechatPay(entity.getData());
                    } else if (viewModel.wechatSelected) {
                        viewModel.startAlipay(entity.getData().getResult());
                        viewModel.orderId = entity.getData().getOrder_id();
                    }else{
                        //如果选择都为空
                        viewModel.navigateToPaySuccess();
                    }
                }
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
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
