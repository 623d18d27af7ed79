/*
 * Handles the message-center reply as a JSON string. A non-zero errorCode shows the server's msg.
 * Otherwise the string is parsed with Gson into MsgCenterEntity, stored on the view model, and
 * updateView is called. onError and every path through onNext dismiss the activity's loading
 * dialog.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.MsgCenterEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class MsgCenterObserver implements io.reactivex.Observer<String> {
    final MsgCenterViewModel viewModel;

    MsgCenterObserver(MsgCenterViewModel msgCenterViewModel) {
        this.viewModel = msgCenterViewModel;
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable e) {
        e.printStackTrace();
        this.viewModel.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override // io.reactivex.Observer
    public void onNext(String str) {
        try {
            LogUtils.d(str);
            JSONObject jsonObject = new JSONObject(str);
            // getInt throws if errorCode is missing or not numeric; the catch below then only logs
            // and dismisses the dialog, with no toast.
            if (jsonObject.getInt("errorCode") != 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
                this.viewModel.activity.dismissDialog();
                return;
            }
            // msgCenterEntity must be set before updateView, which runs on the next line and reads
            // from the view model.
            this.viewModel.msgCenterEntity = new com.google.gson.Gson().fromJson(str, MsgCenterEntity.class);
            this.viewModel.updateView();
            this.viewModel.activity.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
            this.viewModel.activity.dismissDialog();
        }
    }
}
