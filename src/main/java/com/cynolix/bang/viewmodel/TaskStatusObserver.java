/*
 * Handles the server reply to a task status change for TaskReleaseViewModel. It dismisses the
 * activity's dialog on every path. On errorCode 0 it moves on to a new screen, chosen by the
 * task's status. On any other code it shows the server's msg. Parse errors and null data go
 * through onError, which shows a general failure toast.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.TaskConfirmActivity;
import com.cynolix.bang.ui.activity.TaskManagerActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskStatusObserver implements Observer<String> {

    final TaskReleaseViewModel taskViewModel;

    TaskStatusObserver(TaskReleaseViewModel taskViewModel) {
        this.taskViewModel = taskViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String data) {
        try {
            LogUtils.d(data);
            JSONObject object = new JSONObject(data);
            int code = object.getInt("errorCode");
            if (code == 0) {
                taskViewModel.activity.dismissDialog();
                // Reads the attribute data the view model already holds, not this reply; status 5
                // opens the task manager, and any other status opens the confirm screen with the
                // task_id from the activity.
                if (taskViewModel.attributeData.getData().getStatus() == 5) {
                    AppManager.getAppManager().finishAllActivity(MainActivity.class);
                    taskViewModel.startActivity(TaskManagerActivity.class);
                } else {
                    Bundle args = new Bundle();
                    args.putInt("task_id", taskViewModel.activity.task_id);
                    taskViewModel.startActivity(TaskConfirmActivity.class, args);
                }
            } else {
                taskViewModel.activity.dismissDialog();
                ToastUtils.showLong(object.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Called directly rather than through Rx, so a missing errorCode or null attributeData
            // still dismisses the dialog and shows the failure toast.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        taskViewModel.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {
    }
}
