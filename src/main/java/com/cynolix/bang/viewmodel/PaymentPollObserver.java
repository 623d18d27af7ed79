/*
 * Handles one status reply for a PayRefreshViewModel. When errorCode is 0 it cancels the shared
 * RxTimerUtil timer and navigates to the pay success screen. Other codes, unparsable replies and
 * transport errors change nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.RxTimerUtil;

import org.json.JSONObject;

class PaymentPollObserver implements io.reactivex.Observer<String> {
   final PayRefreshViewModel owner;

   PaymentPollObserver(PayRefreshViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
   }

   @Override
   public void onNext(String response) {
      try {
         LogUtils.d(response);
         if(new JSONObject(response).getInt("errorCode") == 0) {
            RxTimerUtil.cancel();
            this.owner.navigateToPaySuccess();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
   }
}
