/*
 * Receives the JSON reply that loads a task's editor data for TaskReleaseViewModel2. On errorCode
 * 0 the whole reply is parsed with Gson into TaskReleaseEditorEntity and stored in releaseData,
 * bindEditorFields fills the form when data is present, and the progress dialog closes. A non-zero
 * code shows the server's msg and a stream error shows a generic failure toast, each closing the
 * dialog. An exception while parsing or binding is only printed and leaves the dialog open.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskReleaseEditorEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskReleaseObserver implements Observer<String> {
    final TaskReleaseViewModel2 owner;

    TaskReleaseObserver(TaskReleaseViewModel2 taskReleaseViewModel) {
        this.owner = taskReleaseViewModel;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String t) {
        try {
            LogUtils.d(t);
            JSONObject jSONObject = new JSONObject(t);
            if (jSONObject.getInt("errorCode") != 0) {
                owner.activity.dismissDialog();
                ToastUtils.showLong(jSONObject.getString("msg"));
                return;
            }
            owner.releaseData = new Gson().fromJson(t, TaskReleaseEditorEntity.class);
            if (owner.releaseData != null && owner.releaseData.getData() != null) {
                owner.bindEditorFields();
            }
            owner.activity.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
