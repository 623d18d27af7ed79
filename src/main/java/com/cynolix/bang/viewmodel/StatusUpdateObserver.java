/*
 * Handles the reply to a task status change made by a TaskItemViewModel. A nonzero errorCode shows
 * the server's msg. Success sets the owner's listener back to page 1 and requests the task list
 * again.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class StatusUpdateObserver implements io.reactivex.Observer<String> {
   final TaskItemViewModel owner;

   StatusUpdateObserver(TaskItemViewModel owner) {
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
         JSONObject object = new JSONObject(response);
         if(object.getInt("errorCode") != 0) {
            ToastUtils.showLong(object.getString("msg"));
         } else {
            this.owner.listener.page = 1;
            this.owner.listener.requestTaskList();
         }
      } catch (Exception e) {
         // Parse failures are only printed, and onError ignores transport errors, so neither case
         // shows a message.
         e.printStackTrace();
      }

   }

   @Override
   public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
   }
}
