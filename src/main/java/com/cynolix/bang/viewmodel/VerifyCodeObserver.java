/*
 * Handles the send-code response for BindAliCodeViewModel. A nonzero errorCode shows the server's
 * msg. errorCode 0 opens VerifyPhoneActivity, passing the trimmed text of the first and second
 * edit fields as "account" and "name". Errors that reach onError, and parse exceptions, show
 * nothing to the user.
 */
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

  VerifyCodeObserver(BindAliCodeViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(String response) {
    try {
      LogUtils.d(response);
      JSONObject jsonObject = new JSONObject(response);
      if (jsonObject.getInt("errorCode") != 0) {
        ToastUtils.showShort(jsonObject.getString("msg"));
      } else {
        Bundle bundle = new Bundle();
        // The fields are read when the response arrives, not when the request was sent, so any
        // edits made while waiting are what get passed on.
        bundle.putString("account", this.owner.binding.firstEdit.getText().toString().trim());
        bundle.putString("name", this.owner.binding.secondEdit.getText().toString().trim());
        this.owner.startActivity(VerifyPhoneActivity.class, bundle);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }
}
