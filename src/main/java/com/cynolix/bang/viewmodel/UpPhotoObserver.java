/*
 * Handles the response of a photo upload for TaskReportViewModel. errorCode 0 parses the body into
 * UpPhotoEntity, stores it in owner.photo, calls the activity's addHander and closes the dialog. A
 * nonzero code shows the server msg; a parse failure or stream error logs the message, closes the
 * dialog and toasts an upload failure.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class UpPhotoObserver implements Observer<String> {

    final TaskReportViewModel owner;

    UpPhotoObserver(TaskReportViewModel owner) {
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
                ToastUtils.showShort(jsonobject.getString("msg"));
            } else {
                // photo is assigned before addHander so it already holds the new upload when that
                // call runs.
                owner.photo = new Gson().fromJson(info, UpPhotoEntity.class);
                owner.activity.addHander();
                owner.activity.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.d(String.valueOf(throwable.getMessage()));
        owner.activity.dismissDialog();
        ToastUtils.showShort("上传失败");
    }

    @Override
    public void onComplete() {

    }
}
