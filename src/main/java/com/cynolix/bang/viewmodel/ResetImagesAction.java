package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ResetImagesAction implements BindingAction {
   final CheckNoViewModel owner;

   ResetImagesAction(CheckNoViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void call() {
      this.owner.binding.firstIcon.setImageResource(2131492915);
      this.owner.binding.secondIcon.setImageResource(2131492915);
      this.owner.binding.thirdIcon.setImageResource(2131492916);
      this.owner.text = this.owner.binding.inputText.getText().toString();
   }
}
