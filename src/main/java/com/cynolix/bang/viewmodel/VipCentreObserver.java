/*
 * Handles the VIP centre reply for VipCentreViewModel. On errorCode 0 it parses the whole JSON
 * into vipData, calls bindVipData, then flips loading and done. A non-zero errorCode toasts the
 * server message and flips loading and failed. Any exception, including one from bindVipData, goes
 * to onError, which also flips loading and failed.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.VIPCentreEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class VipCentreObserver implements Observer<String> {
    final VipCentreViewModel viewModel;

    VipCentreObserver(VipCentreViewModel viewModel) {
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
                //并提示一下
                ToastUtils.showLong(object.getString("msg"));
                //进度消失
                viewModel.uiState.loading.set(!viewModel.uiState.loading.get());
                //加载失败提示内容
                viewModel.uiState.failed.set(!viewModel.uiState.failed.get());
            } else {//成功的数据，包含具体内容
                Gson gson = new Gson();
                // vipData is set before bindVipData runs, and loading is flipped only after
                // bindVipData returns; if it throws, loading is flipped just once, by onError.
                viewModel.vipData = gson.fromJson(s, VIPCentreEntity.class);
                viewModel.bindVipData();
                //进度消失
                viewModel.uiState.loading.set(!viewModel.uiState.loading.get());
                // Flipped rather than set, so each reply changes the value and ObservableBoolean
                // notifies its listeners.
                viewModel.uiState.done.set(!viewModel.uiState.done.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        //进度消失
        viewModel.uiState.loading.set(!viewModel.uiState.loading.get());
        //加载失败提示内容
        viewModel.uiState.failed.set(!viewModel.uiState.failed.get());
    }

    @Override
    public void onComplete() {

    }
}
