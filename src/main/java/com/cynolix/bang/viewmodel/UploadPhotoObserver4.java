/*
 * Receives an image upload response for TaskReleaseViewModel2 and stores the result in the step at
 * owner.stepIndex. On errorCode 0, Gson parses the body into UpPhotoEntity. That step then gets
 * url, image from thumb_url, and local_url from the url given to the constructor, after which
 * loadSteps runs and the dialog is dismissed. A nonzero code shows the server's msg, and parse or
 * index failures go to onError.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskReleaseEditorEntity;
import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class UploadPhotoObserver4 implements Observer<String> {
  /**
   * The url passed in at construction, which becomes the step's local_url on success.
   */
  final String url;
  final TaskReleaseViewModel2 owner;

  UploadPhotoObserver4(TaskReleaseViewModel2 owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    this.owner.activity.dismissDialog();
    ToastUtils.showShort("上传失败");
  }

  @Override
  public void onNext(String response) {
    try {
      LogUtils.d(response);
      JSONObject jsonObject = new JSONObject(response);
      if (jsonObject.getInt("errorCode") != 0) {
        this.owner.activity.dismissDialog();
        ToastUtils.showShort(jsonObject.getString("msg"));
        return;
      }
      // Reached only for errorCode 0, so the same response is parsed twice: once as a JSONObject
      // for the code and once by Gson for the payload. stepIndex is read when the response
      // arrives, so it must still point at the step this upload belongs to; an out-of-range index
      // throws and is routed to onError.
      UpPhotoEntity photoEntity = new Gson().fromJson(response, UpPhotoEntity.class);
      ((TaskReleaseEditorEntity.DataBean.StepContentBean) this.owner.releaseData.getData().getStep_content().get(this.owner.stepIndex))
              .setUrl(photoEntity.getData().getUrl());
      ((TaskReleaseEditorEntity.DataBean.StepContentBean) this.owner.releaseData.getData().getStep_content().get(this.owner.stepIndex))
              .setImage(photoEntity.getData().getThumb_url());
      ((TaskReleaseEditorEntity.DataBean.StepContentBean) this.owner.releaseData.getData().getStep_content().get(this.owner.stepIndex))
              .setLocal_url(this.url);
      // Called only after all three fields are set, so loadSteps sees the finished step.
      this.owner.loadSteps();
      this.owner.activity.dismissDialog();
      return;
    } catch (Exception e) {
      e.printStackTrace();
      onError(e);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
