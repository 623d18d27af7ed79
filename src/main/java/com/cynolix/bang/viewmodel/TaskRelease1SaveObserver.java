/*
 * Handles the response of saving the first release step for TaskReleaseViewModel2. errorCode 0
 * closes the dialog, parses TaskRelease1SaveEntity and opens TaskRelease2Activity with the new
 * task_id and the activity's repeat value. A nonzero code shows the server msg; parse and stream
 * failures close the dialog and show a generic failure toast.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.entity.TaskRelease1SaveEntity;
import com.cynolix.bang.ui.activity.TaskRelease2Activity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class TaskRelease1SaveObserver implements Observer<String> {

    final TaskReleaseViewModel2 owner;

    TaskRelease1SaveObserver(TaskReleaseViewModel2 owner) {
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
                // The dialog is closed before parsing, so it is gone even if the lines below
                // throw; onError then dismisses again and shows its toast.
                owner.activity.dismissDialog();
                TaskRelease1SaveEntity taskRelease1SaveEntity = new Gson().fromJson(info, TaskRelease1SaveEntity.class);

                Bundle bundle = new Bundle();
                // A missing data object makes getData().getId() throw, which routes to onError
                // instead of opening the next screen.
                bundle.putInt("task_id", taskRelease1SaveEntity.getData().getId());
                bundle.putInt("repeat", owner.activity.repeat);
                owner.startActivity(TaskRelease2Activity.class, bundle);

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
        ToastUtils.showShort("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
