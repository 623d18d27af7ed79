/*
 * Handles the task-obtain reply for TaskReleaseDetailViewModel. A zero errorCode reloads the task
 * detail through loadTaskDetail. A nonzero code shows the server msg and flips finishRefreshing
 * and loadFailed. Parse exceptions and stream errors flip the same two flags through onError.
 */
package com.cynolix.bang.viewmodel;


import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskObtainEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskObtainSubscriber implements Observer<String> {
    final TaskReleaseDetailViewModel owner;

    TaskObtainSubscriber(TaskReleaseDetailViewModel owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("errorCode") != 0) {
                ToastUtils.showLong(json.getString("msg"));
                // Flipped with set(!get()), so each failure changes both values whatever they held
                // before.
                this.owner.flags.finishRefreshing.set(!this.owner.flags.finishRefreshing.get());
                this.owner.flags.loadFailed.set(!this.owner.flags.loadFailed.get());
            } else {
                TaskObtainEntity entity = new Gson().fromJson(response, TaskObtainEntity.class);
                // Reloading the detail is what refreshes the screen after a successful obtain.
                this.owner.loadTaskDetail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

    }

    public void onError(Throwable e) {
        this.owner.flags.finishRefreshing.set(!this.owner.flags.finishRefreshing.get());
        this.owner.flags.loadFailed.set(!this.owner.flags.loadFailed.get());
    }

    public void onComplete() {
    }
}
