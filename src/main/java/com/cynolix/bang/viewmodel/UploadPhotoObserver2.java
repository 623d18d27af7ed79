/*
 * Handles the upload reply for the report screen. errorCode 0 stores the parsed UpPhotoEntity in
 * photo and calls addHander; any other code shows the server's msg. Every path dismisses the
 * dialog that uploadPhoto opened.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class UploadPhotoObserver2 implements Observer<String> {
    final ReportViewModel viewModel;

    UploadPhotoObserver2(ReportViewModel reportViewModel) {
        this.viewModel = reportViewModel;
    }

    public void onSubscribe(Disposable d) {

    }

    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("errorCode") == 0) {
                // photo is replaced on each successful upload, so a later report or delete uses
                // the newest image.
                viewModel.photo = new Gson().fromJson(s, UpPhotoEntity.class);
                viewModel.activity.addHander();
                viewModel.activity.dismissDialog();
            } else {
                viewModel.activity.dismissDialog();
                ToastUtils.showShort(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A reply that cannot be read is handled like a network error: the dialog is dismissed
            // and a fixed failure toast appears.
            onError(e);
        }
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.activity.dismissDialog();
        ToastUtils.showShort("上传失败");
    }

    public void onComplete() {

    }
}
