/*
 * Handles the server reply to a task-release attribute request. On success it stores the parsed
 * entity in the model and fills the form from it. Every path closes the progress dialog, and parse
 * failures are sent to onError for the failure toast.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskReleaseAttributeEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class ReleaseAttributeObserver implements Observer<String> {
    final TaskReleaseViewModel model;

    ReleaseAttributeObserver(TaskReleaseViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject object = new JSONObject(s);
            if (object.getInt("errorCode") != 0) {
                model.activity.dismissDialog();
                ToastUtils.showLong(object.getString("msg"));
            } else {
                // attributeData is assigned before the null check, so a reply without data still
                // replaces any earlier attributes on the model.
                model.attributeData = new Gson().fromJson(s, TaskReleaseAttributeEntity.class);
                if (model.attributeData == null || model.attributeData.getData() == null) {
                    model.activity.dismissDialog();
                    return;
                }
                // fillForm runs only once attributeData and its data are non-null. The dialog is
                // closed after the form is filled.
                model.fillForm();
                model.activity.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        model.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
