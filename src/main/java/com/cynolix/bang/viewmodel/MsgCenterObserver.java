package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.MsgCenterEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class MsgCenterObserver implements d.a.w<String> {
    final MsgCenterViewModel viewModel;

    MsgCenterObserver(MsgCenterViewModel msgCenterViewModel) {
        this.viewModel = msgCenterViewModel;
    }

    @Override // d.a.w
    public void onComplete() {
    }

    @Override // d.a.w
    public void onError(Throwable e) {
    }

    @Override // d.a.w
    public void onSubscribe(d.a.b.b_2 disposable) {
    }

    @Override // d.a.w
    public void onNext(String str) {
        try {
            LogUtils.d(str);
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getInt("errorCode") != 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
                this.viewModel.activity.dismissDialog();
                return;
            }
            this.viewModel.msgCenterEntity = new c.d.a.o().a(str, MsgCenterEntity.class);
            this.viewModel.updateView();
            this.viewModel.activity.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
