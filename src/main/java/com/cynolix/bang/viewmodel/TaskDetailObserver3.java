/*
 * Handles the task-detail response for TaskViewModel. It starts the countdown only when the reply
 * succeeds and the task's obtain_status is 31. Every other outcome, including errors and bad JSON,
 * is dropped without feedback.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskDetailEntity;
import com.cynolix.bang.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskDetailObserver3 implements Observer<String> {
    final TaskViewModel owner;

    TaskDetailObserver3(TaskViewModel taskDetailViewModel) {
        this.owner = taskDetailViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }


    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                TaskDetailEntity taskDetail = new Gson().fromJson(s, TaskDetailEntity.class);
                // Both the entity and its data are checked for null, so a success reply with no
                // data does nothing.
                if (taskDetail != null && taskDetail.getData() != null) {
                    // The countdown value is passed to startCountdown exactly as received.
                    // CountdownNext2 then subtracts tick counts from the owner's countdown.
                    if (taskDetail.getData().getObtain_status() == 31) {
                        owner.startCountdown(taskDetail.getData().getCountdown());
                    }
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
