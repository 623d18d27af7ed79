package com.cynolix.bang.viewmodel;

import android.os.Handler;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SubmitResultObserver implements Observer<String> {
  final WithdrawViewModel owner;

  SubmitResultObserver(WithdrawViewModel localWithdrawViewModel) {
    this.owner = localWithdrawViewModel;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable paramThrowable) {
    paramThrowable.printStackTrace();
    ToastUtils.showLong("提现失败");
    this.owner.activity.dismissDialog();
  }

  @Override
  public void onNext(String paramString) {
    try {
      LogUtils.d(paramString);
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getInt("errorCode") != 0) {
        ToastUtils.showLong(localJSONObject.getString("msg"));
        this.owner.activity.dismissDialog();
        return;
      }
      ToastUtils.showLong(localJSONObject.getString("msg"));
      this.owner.activity.dismissDialog();
      Handler localHandler = new Handler();
      Object localObject = new FinishActivityRunnable(this);
      localHandler.postDelayed((Runnable) localObject, 3000L);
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
