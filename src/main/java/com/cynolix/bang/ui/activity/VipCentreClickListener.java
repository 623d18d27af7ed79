/*
 * Click handler on the VIP centre screen that asks the view model to load the privilege data.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

import com.cynolix.bang.viewmodel.VipCentreViewModel;

class VipCentreClickListener implements View.OnClickListener {
    final VIPCentreActivity activity;

    VipCentreClickListener(VIPCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((VipCentreViewModel) activity.viewModel).loadPrivilege();
    }
}
