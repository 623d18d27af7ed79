package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ResetImagesAction implements BindingAction {
   final CheckNoViewModel owner;

   ResetImagesAction(CheckNoViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void call() {
      this.owner.binding.ivOptionOne.setImageResource(2131492915);
      this.owner.binding.ivOptionTwo.setImageResource(2131492915);
      this.owner.binding.ivOptionThree.setImageResource(2131492916);
      this.owner.reason = this.owner.binding.tvOptionThree.getText().toString();
   }
}
