/*
 * Binding action that makes the owning InviteViewModel request its invite index again.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ReloadAction2 implements BindingAction {
   final InviteViewModel owner;

   ReloadAction2(InviteViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void call() {
      this.owner.loadInviteIndex();
   }
}
