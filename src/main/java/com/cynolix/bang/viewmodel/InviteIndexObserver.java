/*
 * Receives the invite index reply for an InviteViewModel. A successful JSON reply is mapped to
 * InviteIndexEntity with Gson, stored on the owner and bound to the screen. Error replies and
 * transport errors end the pull-to-refresh animation, and error replies also show the server's
 * msg.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.InviteIndexEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class InviteIndexObserver implements io.reactivex.Observer<String> {
   final InviteViewModel owner;

   InviteIndexObserver(InviteViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      this.owner.binding.refreshLayout.finishRefreshing();
   }

   @Override
   public void onNext(String response) {
      try {
         LogUtils.d(response);
         JSONObject object = new JSONObject(response);
         if(object.getInt("errorCode") != 0) {
            this.owner.binding.refreshLayout.finishRefreshing();
            String message = object.getString("msg");
            ToastUtils.showLong(message);
         } else {
            InviteViewModel viewModel = this.owner;
            InviteIndexEntity entity = new com.google.gson.Gson().fromJson(response, InviteIndexEntity.class);
            viewModel.inviteIndex = entity;
            // Binding the data and finishing the refresh both happen only when the parsed entity
            // and its data are non-null.
            if(this.owner.inviteIndex != null && this.owner.inviteIndex.getData() != null) {
               this.owner.bindInviteIndex(this.owner.inviteIndex.getData());
               this.owner.binding.refreshLayout.finishRefreshing();
            }
         }
      } catch (Exception e) {
         // A parse failure is only printed, and nothing on the screen is updated.
         e.printStackTrace();
      }

   }

   @Override
   public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
   }
}
