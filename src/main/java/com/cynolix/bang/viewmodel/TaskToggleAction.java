/*
 * Toggles use of the balance on the task confirm screen. Calls are ignored until orderEntity and
 * its data exist. After that, each call flips balanceSelected and swaps checkIcon between the on
 * and off radio images, so the image and the flag stay in step.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class TaskToggleAction implements BindingAction {
   final TaskConfirmViewModel owner;

   TaskToggleAction(TaskConfirmViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void call() {
      if(this.owner.orderEntity != null && this.owner.orderEntity.getData() != null) {
         if(this.owner.balanceSelected) {
            this.owner.binding.checkIcon.setImageResource(R.mipmap.ic_radio);
            this.owner.balanceSelected = false;
         } else {
            this.owner.binding.checkIcon.setImageResource(R.mipmap.ic_radio_on);
            this.owner.balanceSelected = true;
         }
      }
   }
}
