/*
 * Selects the third of three radio options on the CheckNoViewModel screen. The first two images
 * are drawn off and the third on, and the owner's reason becomes the current text of
 * tvOptionThree.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ResetImagesAction implements BindingAction {
   final CheckNoViewModel owner;

   ResetImagesAction(CheckNoViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void call() {
      this.owner.binding.ivOptionOne.setImageResource(R.mipmap.ic_radio);
      this.owner.binding.ivOptionTwo.setImageResource(R.mipmap.ic_radio);
      this.owner.binding.ivOptionThree.setImageResource(R.mipmap.ic_radio_on);
      this.owner.reason = this.owner.binding.tvOptionThree.getText().toString();
   }
}
