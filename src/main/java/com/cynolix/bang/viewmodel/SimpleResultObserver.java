/*
 * Checks a JSON result for TaskViewModel: errorCode 0 reloads the task detail through
 * getTaskDetail2, while any other code shows the server's msg as a long toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SimpleResultObserver implements Observer<String> {
    final TaskViewModel viewModel;

    SimpleResultObserver(TaskViewModel viewModel) {
        this.viewModel = viewModel;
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
                viewModel.getTaskDetail2();
            }
        } catch (Exception e) {
            // Malformed JSON or a missing errorCode or msg key is only printed, and onError does
            // nothing, so these failures leave the screen unchanged.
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
