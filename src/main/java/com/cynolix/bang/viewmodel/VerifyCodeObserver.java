package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.ui.activity.VerifyPhoneActivity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class VerifyCodeObserver implements Observer<String> {
  final BindAliCodeViewModel owner;

  VerifyCodeObserver(BindAliCodeViewModel localBindAliCodeViewModel) {
    this.owner = localBindAliCodeViewModel;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable paramThrowable) {
  }

  @Override
  public void onNext(String paramString) {
    try {
      LogUtils.d(paramString);
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getInt("errorCode") != 0) {
        ToastUtils.showShort(localJSONObject.getString("msg"));
      } else {
        Bundle localBundle = new Bundle();
        localBundle.putString("account", this.owner.binding.firstEdit.getText().toString().trim());
        localBundle.putString("name", this.owner.binding.secondEdit.getText().toString().trim());
        this.owner.startActivity(VerifyPhoneActivity.class, localBundle);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }
}
