/*
 * Handles the response of a VIP opening request for PayVipViewModel. errorCode 0 parses
 * VIPOpenEntity into owner.vipData and, when its data is present, calls loadUserInfo and closes
 * the dialog. A nonzero code shows the server msg as a long toast; parse and stream failures close
 * the dialog and show a generic failure toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.VIPOpenEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class VipOpenObserver implements Observer<String> {

    final PayVipViewModel owner;

    VipOpenObserver(PayVipViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(String info) {
        try {

            LogUtils.d(info);

            JSONObject jsonobject = new JSONObject(info);
            int errorCode = jsonobject.getInt("errorCode");

            if (errorCode != 0) {
                owner.activity.dismissDialog();
                ToastUtils.showLong(jsonobject.getString("msg"));
            } else {
                VIPOpenEntity vipOpenEntity = new Gson().fromJson(info, VIPOpenEntity.class);
                // vipData is assigned before the null check, so it holds whatever Gson produced.
                owner.vipData = vipOpenEntity;
                if (vipOpenEntity != null && vipOpenEntity.getData() != null) {

                    owner.loadUserInfo();
                    owner.activity.dismissDialog();

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
