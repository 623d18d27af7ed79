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
  final String localUrl;
  final TaskReleaseViewModel2 owner;

  UploadPhotoObserver4(TaskReleaseViewModel2 localTaskReleaseViewModel2, String localString) {
    this.owner = localTaskReleaseViewModel2;
    this.localUrl = localString;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable paramThrowable) {
    paramThrowable.printStackTrace();
    this.owner.activity.dismissDialog();
    ToastUtils.showShort("上传失败");
  }

  @Override
  public void onNext(String paramString) {
    try {
      LogUtils.d(paramString);
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getInt("errorCode") != 0) {
        this.owner.activity.dismissDialog();
        ToastUtils.showShort(localJSONObject.getString("msg"));
        return;
      }
      UpPhotoEntity localUpPhotoEntity = new Gson().fromJson(paramString, UpPhotoEntity.class);
      ((TaskReleaseEditorEntity.DataBean.StepContentBean) this.owner.releaseData.getData().getStep_content().get(this.owner.stepIndex))
              .setUrl(localUpPhotoEntity.getData().getUrl());
      ((TaskReleaseEditorEntity.DataBean.StepContentBean) this.owner.releaseData.getData().getStep_content().get(this.owner.stepIndex))
              .setImage(localUpPhotoEntity.getData().getThumb_url());
      ((TaskReleaseEditorEntity.DataBean.StepContentBean) this.owner.releaseData.getData().getStep_content().get(this.owner.stepIndex))
              .setLocal_url(this.localUrl);
      this.owner.loadSteps();
      this.owner.activity.dismissDialog();
      return;
    } catch (Exception localException) {
      localException.printStackTrace();
      onError(localException);
    }
  }

  @Override
  public void onSubscribe(Disposable paramDisposable) {
  }
}
