/*
 * Toolbar back handler for PaySuccessActivity. Instead of finishing the activity, it hands
 * navigation to the view model's navigateAfterPayment.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.widget.MyToolbar;

class PaySuccessBackListener implements MyToolbar.onBackClickListener {
    final PaySuccessActivity activity;

    PaySuccessBackListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.viewModel.navigateAfterPayment();
    }
}
