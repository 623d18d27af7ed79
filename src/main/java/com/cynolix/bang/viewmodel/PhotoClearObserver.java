/*
 * Handles the reply to clearing a step's photo in TaskViewModel. On errorCode 0, the step at
 * stepIndex has its thumbnail, image and local url set to empty strings, the steps are reloaded
 * and the progress dialog is dismissed. A failure code dismisses the dialog and toasts the server
 * msg instead.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class PhotoClearObserver implements Observer<String> {
    final TaskViewModel viewModel;

    PhotoClearObserver(TaskViewModel viewModel) {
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
                viewModel.activity.dismissDialog();
                ToastUtils.showShort(jsonObject.getString("msg"));
            } else {
                // stepIndex selects which step of the loaded task detail is cleared; an
                // out-of-range value throws and is caught below.
                viewModel.taskDetail.getData().getStep_content().get(viewModel.stepIndex).setAdd_thumb_image("");
                viewModel.taskDetail.getData().getStep_content().get(viewModel.stepIndex).setAdd_image("");
                viewModel.taskDetail.getData().getStep_content().get(viewModel.stepIndex).setLocal_url("");
                viewModel.loadSteps();
                viewModel.activity.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.activity.dismissDialog();
        // Network errors also dismiss the dialog, followed by a fixed short toast.
        ToastUtils.showShort("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
