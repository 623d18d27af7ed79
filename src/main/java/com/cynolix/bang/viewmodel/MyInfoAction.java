/*
 * Opens MyInfoActivity with the loaded user record in the "userInfo" extra.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.MyInfoActivity;

class MyInfoAction implements BindingAction {
    final UserIndexViewModel viewModel;

    MyInfoAction(UserIndexViewModel userIndexViewModel) {
        this.viewModel = userIndexViewModel;
    }

    @Override
    public void call() {
        // Nothing happens until userIndex and its data have loaded, so an early tap is ignored
        // instead of throwing.
        if (this.viewModel.userIndex != null && this.viewModel.userIndex.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", this.viewModel.userIndex.getData().getUser());
            this.viewModel.startActivity(MyInfoActivity.class, bundle);
        }
    }
}
