/*
 * Toggles use of the balance on the PayRefreshViewModel screen. Calls are ignored until
 * refreshList and its data are loaded. After that, each call flips balanceSelected and switches
 * balanceIcon between the on and off radio images, so the image and the flag stay in step.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ToggleImageAction2 implements BindingAction {
   final PayRefreshViewModel owner;

   ToggleImageAction2(PayRefreshViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void call() {
      if(this.owner.refreshList != null && this.owner.refreshList.getData() != null) {
         if(this.owner.balanceSelected) {
            this.owner.binding.balanceIcon.setImageResource(R.mipmap.ic_radio);
            this.owner.balanceSelected = false;
         } else {
            this.owner.binding.balanceIcon.setImageResource(R.mipmap.ic_radio_on);
            this.owner.balanceSelected = true;
         }
      }
   }
}
