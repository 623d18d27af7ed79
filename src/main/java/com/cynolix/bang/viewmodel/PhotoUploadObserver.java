/*
 * Applies an upload reply to the current step of TaskViewModel. On errorCode 0 the reply is parsed
 * into UpPhotoEntity. The step at stepIndex then receives the server thumbnail url, the server
 * image url and the local file path given at construction. After that, the steps are reloaded and
 * the dialog is dismissed.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class PhotoUploadObserver implements Observer<String> {
    final TaskViewModel viewModel;
    /**
     * Local path of the uploaded image, stored on the step as local_url after a successful upload.
     */
    final String url;

    PhotoUploadObserver(TaskViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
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
                // A failure code dismisses the dialog and shows the server msg instead.
                ToastUtils.showShort(jsonObject.getString("msg"));
            } else {
                UpPhotoEntity entity = new Gson().fromJson(value, UpPhotoEntity.class);

                viewModel.taskDetail.getData().getStep_content().get(viewModel.stepIndex).setAdd_thumb_image(entity.getData().getThumb_url());
                viewModel.taskDetail.getData().getStep_content().get(viewModel.stepIndex).setAdd_image(entity.getData().getUrl());
                viewModel.taskDetail.getData().getStep_content().get(viewModel.stepIndex).setLocal_url(url);

                viewModel.loadSteps();
                viewModel.activity.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse or mapping errors fall back to the same dismiss-and-toast path that a network
            // error takes.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.activity.dismissDialog();
        ToastUtils.showShort("上传失败");

    }

    @Override
    public void onComplete() {

    }
}
