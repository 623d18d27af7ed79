/*
 * Receives the raw JSON reply of a feedback photo upload. On success it stores the parsed reply in
 * the view model's photoEntity; every onNext and onError path closes the activity's progress
 * dialog.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class UploadPhotoObserver3 implements Observer<String> {
    final FeedbackViewModel viewModel;

    UploadPhotoObserver3(FeedbackViewModel feedbackViewModel) {
        this.viewModel = feedbackViewModel;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        this.viewModel.activity.dismissDialog();
        ToastUtils.showShort("上传失败");
    }

    @Override
    public void onNext(String str) {
        try {
            LogUtils.d(str);
            JSONObject jSONObject = new JSONObject(str);
            // A nonzero errorCode shows the server's msg. Bad JSON or a missing errorCode throws,
            // and the catch routes that to onError with its own failure toast. photoEntity is set
            // before activity.addHander() runs.
            if (jSONObject.getInt("errorCode") != 0) {
                this.viewModel.activity.dismissDialog();
                ToastUtils.showShort(jSONObject.getString("msg"));
                return;
            }
            this.viewModel.photoEntity = new com.google.gson.Gson().fromJson(str, UpPhotoEntity.class);
            this.viewModel.activity.addHander();
            this.viewModel.activity.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
