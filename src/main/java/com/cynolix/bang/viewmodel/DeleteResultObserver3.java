/*
 * Handles the server reply to a delete request made for a ReportViewModel. The reply string is
 * parsed as JSON: errorCode 0 calls the activity's deleteHander and then closes the progress
 * dialog, while any other code closes the dialog and shows the server's msg as a short toast.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class DeleteResultObserver3 implements io.reactivex.Observer<String> {
   final ReportViewModel owner;

   DeleteResultObserver3(ReportViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      error.printStackTrace();
      this.owner.activity.dismissDialog();
      ToastUtils.showShort("请求失败");
   }

   @Override
   public void onNext(String response) {
      try {
         LogUtils.d(response);
         JSONObject object = new JSONObject(response);
         if(object.getInt("errorCode") != 0) {
            this.owner.activity.dismissDialog();
            ToastUtils.showShort(object.getString("msg"));
         } else {
            this.owner.activity.deleteHander();
            this.owner.activity.dismissDialog();
         }
      } catch (Exception e) {
         e.printStackTrace();
         // A reply that is not valid JSON, or that lacks errorCode or msg, goes to onError, so the
         // dialog is still dismissed and the failure toast is shown.
         onError(e);
      }

   }

   @Override
   public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
   }
}
