/*
 * When the tip dialog is dismissed, this flips the owner's tipShown flag; XOR with true inverts
 * it, so false becomes true and true becomes false.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class TipDismissListener implements CustomAlertView.OnDismissListener {
   final TaskReleaseDetailViewModel owner;

   TipDismissListener(TaskReleaseDetailViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void onDismiss(Object view) {
      TaskReleaseDetailViewModel viewModel = this.owner;
      viewModel.tipShown = viewModel.tipShown ^ true;
   }
}
