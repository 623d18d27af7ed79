package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.VIPOpenEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import c.d.a.o;
import d.a.b.b_2;
import d.a.w;

class VipOpenObserver implements w<String> {

    final PayViewModel owner;

    VipOpenObserver(PayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(b_2 disposable) {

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
                VIPOpenEntity vipOpenEntity = new o().a(info, VIPOpenEntity.class);
                owner.vipData = vipOpenEntity;
                if (vipOpenEntity != null && vipOpenEntity.getData() != null) {

                    owner.loadUserAndTabs();
                    owner.activity.dismissDialog();

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {

    }
}
