/*
 * Handles the withdrawal submit response for WithdrawViewModel. A nonzero errorCode shows the
 * server's msg and dismisses the activity's dialog. A zero errorCode shows msg, dismisses the
 * dialog and, after 3000 ms, runs FinishActivityRunnable. Failures go to onError, which dismisses
 * the dialog and shows a failure toast.
 */
package com.cynolix.bang.viewmodel;

import android.os.Handler;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SubmitResultObserver implements Observer<String> {
  final WithdrawViewModel owner;

  SubmitResultObserver(WithdrawViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    ToastUtils.showLong("提现失败");
    this.owner.activity.dismissDialog();
  }

  @Override
  public void onNext(String response) {
    try {
      LogUtils.d(response);
      JSONObject jsonObject = new JSONObject(response);
      if (jsonObject.getInt("errorCode") != 0) {
        ToastUtils.showLong(jsonObject.getString("msg"));
        this.owner.activity.dismissDialog();
        return;
      }
      ToastUtils.showLong(jsonObject.getString("msg"));
      this.owner.activity.dismissDialog();
      // new Handler() uses the Looper of the current thread, so onNext must run on a thread that
      // has one.
      new Handler().postDelayed(new FinishActivityRunnable(this), 3000L);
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
