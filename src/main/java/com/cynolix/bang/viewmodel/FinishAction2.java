/*
 * Binding action that closes the CheckNoViewModel's activity whenever its command is invoked.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class FinishAction2 implements BindingAction {
   final CheckNoViewModel owner;

   FinishAction2(CheckNoViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void call() {
      this.owner.activity.finish();
   }
}
