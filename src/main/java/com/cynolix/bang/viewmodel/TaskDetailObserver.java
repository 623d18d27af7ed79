/*
 * Applies the task detail response to TaskReleaseDetailViewModel. A zero errorCode is parsed into
 * taskDetail and bound to the views, then flags flip to end refreshing and show the content. Every
 * failure, whether a server code, a parse error or a network error, ends by flipping
 * finishRefreshing and loadFailed.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskDetailEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class TaskDetailObserver implements Observer<String> {
    final TaskReleaseDetailViewModel viewModel;

    TaskDetailObserver(TaskReleaseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String data) {
        try {
            LogUtils.d(data);
            JSONObject res = new JSONObject(data);
            int errorCode = res.getInt("errorCode");
            // On a non-zero code, shows the server message and flips finishRefreshing and loadFailed.
            if (errorCode != 0) {
                ToastUtils.showLong(res.getString("msg"));
                this.viewModel.flags.finishRefreshing.set(!this.viewModel.flags.finishRefreshing.get());
                this.viewModel.flags.loadFailed.set(!this.viewModel.flags.loadFailed.get());
                return;
            }
            Gson gson = new Gson();
            this.viewModel.taskDetail = gson.fromJson(data, TaskDetailEntity.class);
            this.viewModel.bindTaskData();
            // The flags flip only after binding succeeds. If bindTaskData() throws, the catch logs
            // and flips finishRefreshing and loadFailed.
            this.viewModel.flags.finishRefreshing.set(!this.viewModel.flags.finishRefreshing.get());
            this.viewModel.flags.showContent.set(!this.viewModel.flags.showContent.get());
        } catch (Exception e) {
            e.printStackTrace();
            // Routing the exception to onError makes parse and binding failures take the same path
            // as network errors.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Flipping rather than setting means each failure yields a change for bound views, even
        // when failures repeat.
        this.viewModel.flags.finishRefreshing.set(!this.viewModel.flags.finishRefreshing.get());
        this.viewModel.flags.loadFailed.set(!this.viewModel.flags.loadFailed.get());
    }

    @Override
    public void onComplete() {
    }
}
