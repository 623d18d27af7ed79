/*
 * Receives the task detail reply as a JSON string and moves the task view model's state from
 * loading to done or failed. errorCode 401 clears the stored user and opens the login screen. 0
 * parses the whole reply into taskDetail and calls bindData. Any other code shows the server's
 * msg.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.entity.TaskDetailEntity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskDetailObserver2 implements Observer<String> {
    final TaskViewModel viewModel;

    TaskDetailObserver2(TaskViewModel taskDetailViewModel) {
        this.viewModel = taskDetailViewModel;
    }

    public void onSubscribe(Disposable d) {

    }

    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int error = jsonObject.getInt("errorCode");
            if (error == 401) {
                // States are toggled rather than assigned, so each flip depends on the previous
                // value: loading true becomes false, failed false becomes true.
                viewModel.states.loading.set(!viewModel.states.loading.get());
                viewModel.states.failed.set(!viewModel.states.failed.get());
                UserManager.clearUser();
                viewModel.startActivity(LoginActivity.class);
            } else if (error == 0) {
                // The full reply is parsed into TaskDetailEntity and assigned to taskDetail before
                // bindData runs.
                viewModel.taskDetail = new Gson().fromJson(s, TaskDetailEntity.class);
                viewModel.bindData();
                viewModel.states.loading.set(!viewModel.states.loading.get());
                viewModel.states.done.set(!viewModel.states.done.get());
            } else {
                ToastUtils.showLong(jsonObject.getString("msg"));
                viewModel.states.loading.set(!viewModel.states.loading.get());
                viewModel.states.failed.set(!viewModel.states.failed.get());
            }
        } catch (Exception e) {
            // Unparsable text, or a missing errorCode or msg, lands here and goes to onError,
            // which marks the load as failed.
            e.printStackTrace();
            onError(e);
        }
    }

    public void onError(Throwable e) {
        viewModel.states.loading.set(!viewModel.states.loading.get());
        viewModel.states.failed.set(!viewModel.states.failed.get());
    }

    public void onComplete() {

    }
}
