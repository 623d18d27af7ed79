/*
 * Handles the detail reply for one row of a TaskListViewModel3. On errorCode 0, Gson maps the
 * reply to TaskItemInfoEntity, and a new TaskItemViewModel2 built from its data replaces the item
 * at position. Because the list is observable, bound views are notified of the change. A nonzero
 * code shows msg instead.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.TaskItemInfoEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class TaskItemLoadObserver implements io.reactivex.Observer<String> {
   final TaskListViewModel3 owner;
   /**
    * Index of the row in owner.items to replace. It must still be in range when the reply arrives,
    * or set throws and the exception is only printed.
    */
   final int position;

   TaskItemLoadObserver(TaskListViewModel3 owner, int position) {
      this.owner = owner;
      this.position = position;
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
            String message = object.getString("msg");
            ToastUtils.showLong(message);
         } else {
            TaskItemInfoEntity entity = new com.google.gson.Gson().fromJson(response, TaskItemInfoEntity.class);
            TaskItemViewModel2 item = new TaskItemViewModel2(this.owner.context, entity.getData(), this.owner, this.position);
            this.owner.items.set(this.position, item);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
   }
}
