/*
 * Toggles the agreement checkbox on ItemStateViewModel by setting the icon and then flipping
 * initialized, the flag that AgreeAndEnterAction checks.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ToggleAgreementAction implements BindingAction {
    final ItemStateViewModel viewModel;

    ToggleAgreementAction(ItemStateViewModel itemStateViewModel) {
        this.viewModel = itemStateViewModel;
    }

    @Override // com.cynolix.bang.binding.command.BindingAction
    public void call() {
        // The icon is chosen from the value before the flip: true shows the unselected icon, false
        // the selected one.
        if (this.viewModel.initialized) {
            this.viewModel.stateText.set(R.drawable.icon_item_unselected);
        } else {
            this.viewModel.stateText.set(R.drawable.icon_item_selsted);
        }
        ItemStateViewModel itemStateViewModel = this.viewModel;
        itemStateViewModel.initialized = !itemStateViewModel.initialized;
    }
}
