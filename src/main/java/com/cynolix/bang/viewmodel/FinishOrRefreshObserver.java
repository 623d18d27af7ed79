/*
 * Handles a JSON result for TaskViewModel: a non-zero errorCode shows the server's msg as a long
 * toast, and errorCode 0 either reloads the task detail or closes the activity, depending on the
 * mode fixed at construction.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class FinishOrRefreshObserver implements Observer<String> {
    final TaskViewModel viewModel;
    /**
     * 0 reloads through getTaskDetail2 and 1 finishes the activity; any other value does nothing
     * on success.
     */
    final int mode;

    FinishOrRefreshObserver(TaskViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(String value) {
        try {
            LogUtils.d(value);
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.getInt("errorCode") != 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
            } else {
                if (mode == 0) {
                    viewModel.getTaskDetail2();
                } else if (mode == 1) {
                    viewModel.activity.finish();
                }
            }
        } catch (Exception e) {
            // A missing errorCode or msg key throws JSONException, so such replies produce no
            // toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
