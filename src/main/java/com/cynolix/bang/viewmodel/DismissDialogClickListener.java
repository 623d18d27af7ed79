/*
 * Cancel listener for HomeViewModel's update dialog; it only dismisses updateDialog, which
 * showVersionDialog creates before attaching this listener.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final HomeViewModel viewModel;

    DismissDialogClickListener(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.updateDialog.dismiss();
    }
}
