/*
 * Handles the response of a request that clears one step's picture for TaskReleaseViewModel2. On
 * errorCode 0 it blanks image, url and local_url of the step at owner.stepIndex, redraws the steps
 * through loadSteps and closes the dialog. A nonzero code shows the server msg, while a parse
 * failure or stream error shows a generic failure toast; both paths also close the dialog.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class StepClearObserver implements Observer<String> {

    final TaskReleaseViewModel2 owner;

    StepClearObserver(TaskReleaseViewModel2 owner) {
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

                // stepIndex must still point at the step the request was sent for; an index out of
                // range throws into the catch, which reports failure through onError.
                owner.releaseData.getData().getStep_content().get(owner.stepIndex).setImage("");
                owner.releaseData.getData().getStep_content().get(owner.stepIndex).setUrl("");
                owner.releaseData.getData().getStep_content().get(owner.stepIndex).setLocal_url("");
                owner.loadSteps();
                owner.activity.dismissDialog();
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
