/*
 * Binding action that opens ShareCodeActivity with the invite QR code URL under the key
 * "code_url".
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.ShareCodeActivity;

class ShareCodeAction implements BindingAction {
    final InviteViewModel viewModel;

    ShareCodeAction(InviteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Both the invite index and its data must be present. Until then, for example before the
        // first response, a tap does nothing.
        if (this.viewModel.inviteIndex != null && this.viewModel.inviteIndex.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("code_url", this.viewModel.inviteIndex.getData().getQr_code_url());
            this.viewModel.startActivity(ShareCodeActivity.class, bundle);
        }
    }
}
