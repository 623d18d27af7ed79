/*
 * Loads the refresh list for PayRefreshViewModel. A zero errorCode stores the parsed
 * RefreshListEntity in the owner and, when it has data, updates the payment view before closing
 * the dialog. A nonzero code closes the dialog and shows the server msg. Parse exceptions close
 * the dialog, and stream errors close it and add a fixed failure toast.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.RefreshListEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class PayRefreshListSubscriber implements Observer<String> {
    final PayRefreshViewModel owner;

    PayRefreshListSubscriber(PayRefreshViewModel owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("errorCode") != 0) {
                this.owner.activity.dismissDialog();
                ToastUtils.showLong(json.getString("msg"));
            } else {
                // refreshList is the field PayRefreshConfirmAction checks before paying, so a
                // successful load here is what lets that action proceed.
                this.owner.refreshList = new Gson().fromJson(response, RefreshListEntity.class);
                if (this.owner.refreshList != null && this.owner.refreshList.getData() != null) {
                    this.owner.updatePaymentView();
                    this.owner.activity.dismissDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.activity.dismissDialog();
        }

    }

    public void onError(Throwable e) {
        e.printStackTrace();
        this.owner.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    public void onComplete() {
    }
}
